/*
 * Holds one image entry: the id and subtitle come from the image tag's attributes, and the text is
 * added once the tag closes.
 */
package nl.obbetix.bussloo.models;

public final class ImageInfo {
	
	private int id;
	private String subtitle;
	private String text;
	
	public ImageInfo(int id, String subtitle){
		this.id = id;
		this.subtitle = subtitle;
	}
	
	public String getSubtitle() {
		return this.subtitle;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public String getText() {
		return this.text;
	}
}
