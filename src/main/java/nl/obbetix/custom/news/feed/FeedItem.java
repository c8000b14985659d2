/*
 * Plain holder for the strings one feed item yields, filled by the SAX handler as each child
 * element closes. Every field stays null until its setter runs, so a reader must check getTitle
 * and getPubDate for null. Author and id can be set but have no getters.
 */
package nl.obbetix.custom.news.feed;

/* FeedItem instance */
public final class FeedItem {
	/**
	 * Values are stored as the handler gathered them, untrimmed.
	 */
	private String title;
	private String description;
	private String pubDate;
	private String link;
	private String author;
	private String id;

	/**
	 * @return	Title
	 */

	/* get the title */
	public String getTitle() {
		return this.title;
	}

	/* set the title */
	public void setTitle(final String pTitle) {
		this.title = pTitle;
	}

	/**
	 * @return get the description
	 */

	/* get the description */
	public String getDescription() {
		return this.description;
	}

	/**
	 * @param pDescription set the description
	 */

	/* set the description */
	public void setDescription(final String pDescription) {
		this.description = pDescription;
	}

	/**
	 * @return get the date
	 */

	/* get the date */
	public String getPubDate() {
		return this.pubDate;
	}

	/**
	 * @param pPubDate
	 *            Set the date
	 */
	public void setPubDate(final String pPubDate) {
		this.pubDate = pPubDate;
	}

	/**
	 * @return	link
	 */

	/* get the link */
	public String getLink() {
		return this.link;
	}

	/**
	 * @param pLink  set the link
	 */

	/* set the link */
	public void setLink(final String pLink) {
		this.link = pLink;
	}

	public void setAuthor(final String pAuthor) {
		author = pAuthor;
	}

	public void setId(final String pId) {
		id = pId;
	}
}
