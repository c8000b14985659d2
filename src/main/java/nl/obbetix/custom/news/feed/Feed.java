/*
 * Holds one parsed feed: a title, a logo and its items in the order they were added. The item list
 * is created empty in the constructor, and getItems hands out that same list, not a copy.
 */
package nl.obbetix.custom.news.feed;

import java.util.ArrayList;

/* Feed instance */
public final class Feed {
	
	/**
	 * 	Feed title
	 */
	private String title;
	
	/**
	 * 	Feed logo
	 */
	private String logo;
	
	/**
	 * 	ArrayList with <FeedItem> items
	 */
	private ArrayList items;

	public Feed() {
		items = new ArrayList();
	}

	/**
	 * @return the items
	 */
	public ArrayList getItems() {
		return items;
	}

	/* set the title */
	public void setTitle(final String pTitle) {
		title = pTitle;
	}

	/* add a <FeedItem> item to the arrayList */
	public void addItem(final FeedItem item) {
		items.add(item);
	}

	public void setLogo(final String pLogo) {
		logo = pLogo;
	}
}
