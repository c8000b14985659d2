/*
 * Downloads a feed from a URL and runs it through a namespace-aware SAX reader, with FeedHandler
 * as the content handler, then returns the Feed it built. Any failure, from a malformed URL to a
 * network or parse error, is logged and gives null.
 */
package nl.obbetix.custom.news.feed;

import android.util.Log;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/* create a feed */
public final class FeedParser {

	/**
	 * Parses a feed
	 * 
	 * @param feedUrl
	 *            Feedurl
	 * @return Feed
	 */
	public static Feed parseFeed(final String feedUrl) {
		Feed feed = null;
		try {
			final URL url = new URL(feedUrl);
			final SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			final SAXParser parser = factory.newSAXParser();
			final XMLReader xmlreader = parser.getXMLReader();

			// Do not resolve external entities from the remote feed
			try {
				// If the reader does not support one of these features, the exception is swallowed
				// and parsing continues with the reader's defaults.
				xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (final SAXException ignored) {
			}

			final FeedHandler feedHandler = new FeedHandler();
			xmlreader.setContentHandler(feedHandler);

			// The stream is closed even when parsing throws.
			try (InputStream in = url.openStream()) {
				xmlreader.parse(new InputSource(in));
			}
			feed = feedHandler.getFeed();

		} catch (final Exception e) {
			Log.e("ObbeTix",
					"FeedParser parse " + e, e);
		}
		return feed;
	}
}
