/*
 * Tests two news views that read a feed from StandInServer: the content view in the ui package,
 * used when isInfoManagement is false, and the info NewsView in this package. Each lists the feed,
 * opens an item's detail page in a WebView, and keeps the detail as child 1 of a flipper, so back
 * returns to the list. The WebView's HTML is read from Robolectric's record of
 * loadDataWithBaseURL, and page-load events are fired by hand. Other tests give the parser and the
 * views a missing feed, an Atom file, and a feed written to the cache directory with odd dates.
 */
package nl.obbetix.custom.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;
import java.nio.file.Files;

import nl.obbetix.bussloo.AppRunner;
import nl.obbetix.bussloo.ObbeTix;
import nl.obbetix.bussloo.R;
import nl.obbetix.bussloo.units.ContentUnitParser;
import nl.obbetix.custom.news.feed.FeedItem;
import nl.obbetix.custom.news.feed.FeedParser;
import nl.obbetix.stub.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsViewTest {

	private ObbeTix app;

	@Before
	public void start() throws Exception {
		app = AppRunner.start();
		// The content unit builds its list after the feed loads, so the test waits until the list
		// view exists.
		AppRunner.waitFor(() -> app.findViewById(R.id.news_list_view) != null);
	}

	private static String row(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	// The shipped view (isInfoManagement false): the content unit lists the feed, opens a detail page, back.
	@Test
	public void contentViewListsOpensAndGoesBack() {
		// The assertions below depend on the shipped resource value, so it is checked first.
		assertFalse(app.getResources().getBoolean(R.bool.isInfoManagement));
		app.showUnit(2);
		ListView list = (ListView) app.findViewById(R.id.news_list_view);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Strand open", row(list, 0, R.id.news_title));
		// The content view shows only the date, followed by a space, in the description.
		assertEquals("10-06-2025 ", row(list, 0, R.id.news_description));

		list.performItemClick(null, 0, 0);
		assertEquals("Strand open", ((TextView) app.findViewById(R.id.detail_title)).getText().toString());
		// The WebView is the second child of the detail container.
		WebView web = (WebView) ((ViewGroup) app.findViewById(R.id.detail_content)).getChildAt(1);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		String link = StandInServer.baseUrl() + "feed/item/1.xml";
		assertTrue(html, html.startsWith("<html>") && html.endsWith("</body></html>\n"));
		assertTrue(html, html.contains("<p class=\"date\">10-06-2025</p><p>Het strand is weer open"));
		assertTrue(html, html.contains("<a href='" + link + "' ><img src=\"file:"));
		// The path is taken from the file URL in the img tag; the file must exist and be
		// non-empty, so the image was stored before the page was built.
		String image = html.replaceAll("(?s).*<img src=\"file://([^\"]*)\".*", "$1");
		assertTrue(image, new File(image).length() > 0);
		// The loading indicator stays until the WebView client reports the page finished, which is
		// called directly here.
		assertEquals(View.VISIBLE, app.findViewById(R.id.detail_loading).getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, "");
		assertEquals(View.GONE, app.findViewById(R.id.detail_loading).getVisibility());
		assertEquals(View.VISIBLE, app.findViewById(R.id.detail_content).getVisibility());

		// the read-more link opens in the browser
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		// Returning true keeps the link out of the WebView, and a VIEW intent for it is started
		// instead.
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(link, opened.getDataString());

		// The list's parent is the flipper, whose child 1 is the detail page.
		ViewFlipper flipper = (ViewFlipper) list.getParent();
		assertEquals(1, flipper.getDisplayedChild());
		// The app handles back, and the flipper returns to the list.
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(0, flipper.getDisplayedChild());
	}

	// The info view, built as ContentUnit builds it: the tap fetches the item's own feed into the WebView.
	@Test
	public void infoViewListsOpensAndGoesBack() {
		// The unit's XML handler is cast to ContentUnitParser, and its content is the feed URL
		// passed to the view.
		String url = ((ContentUnitParser) app.getXmlHandler(2)).getContent();
		NewsView view = new NewsView(app, 2, url);
		((ViewGroup) app.findViewById(R.id.unit_container)).addView(view);
		view.showNewsList();
		ListView list = (ListView) view.findViewById(R.id.news_list_view);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Nieuwe glijbaan", row(list, 1, R.id.news_title));
		// The info view shows the date with its time as dd-MM-yyyy HH:mm, unlike the content view.
		assertEquals("03-06-2025 00:00", row(list, 1, R.id.news_description));
		// On the list page goBack returns false, leaving the key to the caller.
		assertFalse(view.goBack());

		list.performItemClick(null, 1, 1);
		// The detail WebView is looked up by the id 2 that NewsView gives it.
		WebView web = (WebView) view.findViewById(2);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.startsWith("<html>") && html.endsWith("</body></html>\n"));
		assertTrue(html, html.contains("<h1>Nieuwe glijbaan</h1><p class=\"date\">03-06-2025 00:00</p>"
				+ "<p>Er staat een nieuwe glijbaan in het water.</p>"));
		assertEquals(1, view.flipper.getDisplayedChild());
		assertTrue(view.goBack());
		assertEquals(0, view.flipper.getDisplayedChild());
		// A second back after returning to the list is not taken.
		assertFalse(view.goBack());
	}

	// An Atom entry (namespaced) gets its id as link; flow 1 takes RFC-822 dates and nothing else.
	@Test
	public void atomEntryAndDateRules() {
		FeedItem entry = (FeedItem) FeedParser.parseFeed(getClass().getResource("atom.xml").toString())
				.getItems().get(0);
		assertEquals("http://127.0.0.1:18080/feed/item/1.xml", entry.getLink());
		assertEquals("Body", entry.getDescription());
		// An RFC-822 date parses; any other text gives null rather than an exception.
		assertNotNull(NewsView.parseDate("Tue, 10 Jun 2025 09:00:00 +0000"));
		assertNull(NewsView.parseDate("gisteren"));
	}

	// A feed that is not there: both views stay without a list and the back key is not taken.
	@Test
	public void missingFeedShowsNoList() {
		String url = StandInServer.baseUrl() + "feed/none.xml";
		// A feed that cannot be fetched gives null rather than an empty feed.
		assertNull(FeedParser.parseFeed(url));
		NewsView info = new NewsView(app, 2, url);
		info.showNewsList();
		// No list page is added, so goBack has nothing to go back from.
		assertEquals(0, info.flipper.getChildCount());
		assertFalse(info.goBack());
		nl.obbetix.custom.news.ui.NewsView content = new nl.obbetix.custom.news.ui.NewsView(app, 2, url);
		content.loadFeed();
		assertNull(content.findViewById(R.id.news_list_view));
		assertFalse(content.goBack());
	}

	// Items dated the RSS way, with an unreadable date or with none are listed and open in both views.
	@Test
	public void itemsDatedTheRssWayUnreadablyOrNotAtAllAreListed() throws Exception {
		File feed = new File(app.getCacheDir(), "dates.xml");
		// Each item links to the feed file itself, so opening it needs no server.
		String item = "<item><title>%s</title><link>" + feed.toURI() + "</link>%s<description>D</description></item>";
		Files.writeString(feed.toPath(), "<rss version=\"2.0\"><channel><title>T</title>"
				+ String.format(item, "Gisteren", "<pubDate>gisteren</pubDate>")
				+ String.format(item, "Rss", "<pubDate>Tue, 10 Jun 2025 12:00:00 +0000</pubDate>")
				+ String.format(item, "Zonder", "") + "</channel></rss>");
		nl.obbetix.custom.news.ui.NewsView content = new nl.obbetix.custom.news.ui.NewsView(app, 2, feed.toURI().toString());
		content.loadFeed();
		ListView list = (ListView) content.findViewById(R.id.news_list_view);
		// The unreadable date becomes an empty date plus the trailing space; the RFC-822 date
		// becomes 10-06-2025 with its time dropped.
		assertEquals(" ", row(list, 0, R.id.news_description));
		assertEquals("10-06-2025 ", row(list, 1, R.id.news_description));
		list.performItemClick(null, 0, 0);
		WebView web = (WebView) ((ViewGroup) content.findViewById(R.id.detail_content)).getChildAt(1);
		// The detail page keeps an empty date paragraph, still holding its space, before the
		// description.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p class=\"date\"> </p>D"));

		NewsView info = new NewsView(app, 2, feed.toURI().toString());
		((ViewGroup) app.findViewById(R.id.unit_container)).addView(info);
		info.showNewsList();
		list = (ListView) info.findViewById(R.id.news_list_view);
		assertEquals(3, list.getAdapter().getCount());
		// The info view shows an empty description for both the unreadable date and the missing
		// one.
		assertEquals("", row(list, 0, R.id.news_description));
		assertEquals("", row(list, 2, R.id.news_description));
		list.performItemClick(null, 0, 0);
		String html = shadowOf((WebView) info.findViewById(2)).getLastLoadDataWithBaseURL().data;
		// Its detail page has an empty date paragraph with no space, unlike the content view's.
		assertTrue(html, html.contains("<h1>Gisteren</h1><p class=\"date\"></p>D"));
	}
}
