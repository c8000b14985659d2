/*
 * A video's id, duration and title are fixed at construction; the URL is set afterwards through
 * setUrl.
 */
package nl.obbetix.bussloo.models;

public final class VideoInfo {

	private int id;
	private String duration;
	private String title;
	private String url;

	public VideoInfo(int id, String duration, String title) {
		this.id = id;
		this.duration = duration;
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
