/*
 * Builds a Feed from SAX events for RSS item or Atom entry elements. startDocument creates the
 * Feed and startElement raises flags. characters appends text into one shared buffer, and
 * endElement copies that buffer into either the feed header or the current FeedItem. Every element
 * end clears the buffer, so text outside a tracked field is dropped. An item reaches the Feed only
 * when its closing tag arrives.
 */
package nl.obbetix.custom.news.feed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class FeedHandler extends DefaultHandler {
	/**
	 * The current item, replaced at each item or entry start, so fields always go to the most
	 * recent one.
	 */
	private FeedItem item;
	private Feed feed;
	/**
	 * True between an item or entry start and its end; decides whether a title goes to the feed or
	 * to the item.
	 */
	private boolean inItem = false;
	private String text = "";
	private boolean inHeaderText = false;

	/**
	 * Null until startDocument has run, so read it only after parsing.
	 */
	public Feed getFeed() {
		return this.feed;
	}

	@Override
	public void startDocument() {
		feed = new Feed();
	}

	@Override
	public void endDocument() {
	}

	@Override
	public void startElement(final String uri, final String name,
			final String qName, final Attributes atts) {
		// if current element is an <item> or <entry> create entry
		if (name.equals("item") || name.equals("entry")) {
			// set flag
			inItem = true;

			// create a new instance of Feeditem
			item = new FeedItem();
		}

		// if current element is a <title> and is not in an <item> set the
		// inHeaderText flag
		if (name.equals("title") && inItem == false) {
			inHeaderText = true;
		}
		if (name.equals("logo") && inItem == false) {
			inHeaderText = true;
		}

		// if you are in an item or entry
		if (inItem) {
			if (name.equals("id")) {
				// Starting an id inside an item drops any text gathered since the last element
				// end.
				text = "";
			}
		}
	}

	@Override
	public void characters(final char ch[], final int start, final int length) {
		// Put Characters in the Text
		if (inHeaderText) {
			text += new String(ch, start, length);
		}
		if (inItem) {
			// Inside an item, a chunk that equals exactly the platform line separator is skipped,
			// so newline-only runs between child tags stay out of the next field; longer chunks
			// keep their newlines.
			if (!new String(ch, start, length).equals(System
					.getProperty("line.separator"))) {
				text += new String(ch, start, length);
			}
		}
	}

	@Override
	public void endElement(final String uri, final String name,
			final String qName) {

		// if current element is an <item> or <entry>, clear inItem flag and add
		// the Feeditem
		if (name.equals("item") || name.equals("entry")) {
			inItem = false;
			feed.addItem(item);
		}

		// if current element is a <title> and is not in an <item> set the title
		// and reset the Buffer
		if (name.equals("title") && inItem == false) {
			inHeaderText = false;
			feed.setTitle(text);
			text = "";
		}
		if (name.equals("logo") && inItem == false) {
			inHeaderText = false;
			feed.setLogo(text);
			text = "";
		}

		// Item fields
		if (inItem) {
			// if current element is a <title>
			if (name.equals("title")) {
				item.setTitle(text);
				text = "";
			}

			// if current element is a <id>
			if (name.equals("id")) {
				// An id sets the id here and the link below, so whichever of link and id comes
				// last in an entry decides the link.
				item.setId(text);
			}

			// if current element is a <description>
			if (name.equals("description") || name.equals("summary")
					|| name.equals("content")) {
				item.setDescription(text);
				text = "";
			}

			// if current element is a <pubDate>
			if (name.equals("pubDate") || name.equals("published")) {
				item.setPubDate(text);
				text = "";
			}

			// if current element is a <link>
			if (name.equals("link") || name.equals("id")) {
				item.setLink(text);
				text = "";
			}

			// if current element is an <author>
			if (name.equals("author")) {
				item.setAuthor(text);
				text = "";
			}

			if (name.equals("updated") || name.equals("content")) {
				text = "";
			}
		}

		// clear <text>
		text = "";
	}
}
