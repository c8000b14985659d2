/*
 * Holds the two strings of one list row; NewsView fills the description with a formatted
 * publication date, not article text.
 */
package nl.obbetix.custom.news;

public final class NewsItem {

	private String title;
	private String description;

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String iTitle) {
		this.title = iTitle;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setDescription(String iDesc) {
		this.description = iDesc;
	}
}
