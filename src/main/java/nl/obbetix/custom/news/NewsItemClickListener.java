/*
 * Opens a tapped news entry as an article page. On first use it asks NewsView to add the web page.
 * It then parses the entry's link as a feed of its own and builds an HTML document from the shared
 * header, the first item's escaped title, formatted date and raw description, and the footer. The
 * document is loaded into the WebView and the flipper moves to it. It sets articleShown so that
 * goBack can return to the list.
 */
package nl.obbetix.custom.news;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Date;

import nl.obbetix.custom.news.feed.Feed;
import nl.obbetix.custom.news.feed.FeedItem;
import nl.obbetix.custom.news.feed.FeedParser;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {
  final NewsView newsView;

  NewsItemClickListener(NewsView newsView) {
    this.newsView = newsView;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View v, int position, long id) {
    Log.v("NewsPortal", "News " + position + " was clicked");

    if (!newsView.webViewCreated) {
      newsView.showWebView();
    }

    // The clicked position indexes newsEntries directly, which depends on the list rows having
    // been built from newsEntries in the same order.
    FeedItem newsFeedItem = (FeedItem) newsView.newsEntries.get(position);
    newsView.articleShown = true;
    Feed articleFeed = FeedParser.parseFeed(newsFeedItem.getLink());
    String webViewContent = "";
    ArrayList articleEntries = articleFeed.getItems();

    // If the article feed has no items, the WebView keeps its earlier content, but the flipper
    // below still advances.
    if (articleEntries.size() > 0) {
      webViewContent += newsView.header;
      // Only the title is HTML-escaped; the description is inserted as markup so its formatting
      // and links render.
      webViewContent += String.format("<h1>%s</h1>",
          TextUtils.htmlEncode(String.valueOf(((FeedItem) articleEntries.get(0)).getTitle())));

      // Format Date header
      Date parsedDate = NewsView.parseDate(String.valueOf(((FeedItem) articleEntries.get(0)).getPubDate()));
      String formattedDate = parsedDate == null ? "" : newsView.dateFormat.format(parsedDate);
      webViewContent += String.format("<p class=\"date\">%s</p>", formattedDate);

      webViewContent += ((FeedItem) articleEntries.get(0)).getDescription();
      webViewContent += newsView.footer;

      // clear webView first
      newsView.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", "about:blank");
      // The base URL lets relative links and image paths in the description resolve against the
      // site's cms path.
      newsView.webView.loadDataWithBaseURL("http://www.newsportal.example/cms/", webViewContent, "text/html", "utf-8", null);
    }

    newsView.progressBar.setIndeterminate(true);
    newsView.hideProgress();
    newsView.webView.setBackgroundColor( Color.TRANSPARENT );
    // Moves from the list page to the web page added by showWebView.
    newsView.flipper.showNext();
  }
}
