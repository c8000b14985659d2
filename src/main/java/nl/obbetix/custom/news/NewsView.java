/*
 * Hosts the news screen: a ViewFlipper holding a list page and an article page, covered by a
 * touch-blocking loading layout. The constructor inflates the container, sets up fade animations
 * and reads the HTML header and footer from assets. showNewsList then parses the feed at the URL,
 * turns each entry into a NewsItem holding its trimmed title and formatted date, and adds the list
 * page. Taps go to NewsItemClickListener, which calls showWebView once to add the article page and
 * then flips to it; goBack flips back. Package-private fields are shared with those helper
 * classes.
 */
package nl.obbetix.custom.news;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import nl.obbetix.base.BitmapLoader;
import nl.obbetix.custom.news.feed.Feed;
import nl.obbetix.custom.news.feed.FeedItem;
import nl.obbetix.custom.news.feed.FeedParser;
import nl.obbetix.res.LayoutIds;
import nl.obbetix.res.ResIds;

public final class NewsView extends LinearLayout {

  private ArrayList newsItems;
  private int webViewId;

  /**
   * These stay null if either asset fails to load, and concatenation with null then inserts the
   * text "null" into the article.
   */
  String header, footer;
  /**
   * Raw FeedItem entries from the last parsed feed, replaced on each showNewsList. Their indices
   * match the list rows.
   */
  ArrayList newsEntries;
  
  Context context;
  private String url;

  WebView webView;
  /**
   * Boolean wrapper that is null until showNewsList or a click sets it. goBack unboxes it, so it
   * must be called only after one of those.
   */
  Boolean articleShown;
  LinearLayout overlay = null;
  ProgressBar progressBar;

  private LayoutInflater inflater;
  SimpleDateFormat dateFormat;

  ViewFlipper flipper;

  private Feed feed;
  private RelativeLayout loadingLayout;


  /**
   * Makes showWebView run only once from the click listener, so the article page is added to the
   * flipper a single time.
   */
  Boolean webViewCreated = false;

  public NewsView(Context context, int webViewId, String url) {
    super(context);
    this.newsItems = new ArrayList();
    this.newsEntries = new ArrayList();
    this.context = context;
    this.webViewId = webViewId;
    this.url = url;
    // Output format for both list and article dates: two-digit day, month and year with dashes,
    // then 24-hour hour and minute.
    this.dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);

    this.inflater = (LayoutInflater) this.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Inflated without a parent, so the container's own layout params are not applied. This view's
    // own params are set just below.
    View containerView = inflater.inflate(LayoutIds.news_container, null);
    progressBar = (ProgressBar) containerView.findViewById(ResIds.progress_bar);
    loadingLayout = (RelativeLayout) containerView.findViewById(ResIds.loading_layout);
    // The loading layout consumes every touch, so the list under it can't be used until
    // hideProgress removes it.
    loadingLayout.setOnTouchListener(new TouchBlocker(this));
    this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    this.setGravity(Gravity.CENTER);
    this.addView(containerView);

    this.flipper = (ViewFlipper) containerView.findViewById(ResIds.flipper);
    flipper.setInAnimation(AnimationUtils.loadAnimation(containerView.getContext(),
        android.R.anim.fade_in));
    flipper.setOutAnimation(AnimationUtils.loadAnimation(containerView.getContext(),
        android.R.anim.fade_out));

    // A failed asset read is only printed; construction continues with null header and footer.
    try {
      this.header = BitmapLoader.readText(this.context.getAssets().open("header.html"));
      this.footer = BitmapLoader.readText(this.context.getAssets().open("footer.html"));
    } catch (IOException e) {
      e.printStackTrace();
    }


  }

  final void hideProgress() {
    this.progressBar.setVisibility(View.GONE);
    loadingLayout.setVisibility(View.GONE);
  }

  /**
   * The whole body is in one try block, so a failure while parsing or building rows leaves the
   * flipper without a list page and only prints the stack trace.
   */
  public final void showNewsList() {
    try {
      articleShown = false;
      progressBar.setIndeterminate(false);
      hideProgress();

      View listPage = inflater.inflate(LayoutIds.news_list, null);
      this.feed = FeedParser.parseFeed(this.url);
      this.newsEntries = feed.getItems();

      Log.v("Nieuws View", this.newsEntries.size() + " ");
      // newsItems is appended to and never cleared here, so calling this twice shows every entry
      // twice in the new list.
      for (int i = 0; i < this.newsEntries.size(); i++) {
        NewsItem newsItem = new NewsItem();
        // A null title throws at trim, and the catch then skips the rest of the list setup.
        newsItem.setTitle(((FeedItem) this.newsEntries.get(i)).getTitle()
            .trim());
        // String.valueOf turns a null date into "null", which no pattern parses, so the row gets
        // an empty date.
        Date parsedDate = parseDate(String.valueOf(((FeedItem) newsEntries.get(i)).getPubDate()));
        String formattedDate = parsedDate == null ? "" : dateFormat.format(parsedDate);
        newsItem.setDescription(formattedDate);

        this.newsItems.add(newsItem);
      }

      ListView newsAdapterView = (ListView) listPage.findViewById(ResIds.news_list_view);

      newsAdapterView.setOnItemClickListener(new NewsItemClickListener(this));

      NewsAdapter newsAdapter = new NewsAdapter(this.context, this.newsItems);
      newsAdapterView.setAdapter(newsAdapter);

      flipper.setTag("screen1");
      flipper.addView(listPage);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Tries each pattern in order and returns the first parse that works, or null if none match. The
   * first pattern is an RSS-style form with day name, day, month name, year, time and zone; the
   * second is a plain year-month-day form. Locale.US lets English day and month names parse
   * whatever the device language is.
   */
  static Date parseDate(String datetime){
    ArrayList<String> formatStrings = new ArrayList<String>();
    formatStrings.add("EEE, dd MMM yyyy HH:mm:ss ZZZZ");
    formatStrings.add("yyyy-MM-dd");

    for (String formatString : formatStrings)
      {
          SimpleDateFormat sdf = new SimpleDateFormat(formatString, Locale.US);
          try
          {
              // Remove control characters and leading/trailing whitespace
              String sanitized = datetime.trim().replaceAll("\\p{Cntrl}", "");
              return sdf.parse(sanitized);
          }
          catch (ParseException pe) {
            pe.printStackTrace();
            // Each failing pattern logs, so a value matching neither pattern logs two warnings.
            Log.w("", String.format("could not convert date: %s", datetime));
          }
      }

      return null;
  }

  /**
   * Adds the article page as the flipper's next child after the list page. It then wires the
   * WebView's picture listener, which hides the overlay, and its client, which routes tapped
   * links.
   */
  public final void showWebView() {
    View webPage = inflater.inflate(LayoutIds.web_view_page, null);
    webPage.setTag("subView");
    flipper.addView(webPage);
    webView = (WebView) webPage.findViewById(ResIds.web_view);
    webPage.findViewById(ResIds.web_overlay).setVisibility(View.GONE);
    webView.setPictureListener(new WebPictureListener(this));

    webView.setWebViewClient(new NewsWebViewClient(this));

    // Gives the WebView the id the caller supplied in the constructor.
    webView.setId(webViewId);
    webViewCreated = true;
  }

  /**
   * Returns true when it handled back by flipping from the article to the list. It returns false
   * when the list is already showing, leaving back handling to the caller.
   */
  public final Boolean goBack() {
    if (articleShown) {
      articleShown = false;
      flipper.showPrevious();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final void removeAllViews() {
    if (this.flipper != null) {
      this.flipper.removeAllViews();
    }
  }


}
