/*
 * Shows a feed as a list of titles with formatted dates inside a ViewFlipper, and adds a detail
 * page on demand. The constructor inflates the flipper and reads the header and footer HTML plus a
 * saved read-more image. loadFeed then parses the feed on the calling thread and adds the list
 * page as the flipper's first child, and inflateDetail adds the detail page after it. goBack
 * relies on that child order to return from the detail to the list. The web view client reads the
 * detail fields once they exist.
 */
package nl.obbetix.custom.news.ui;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import nl.obbetix.res.AnimationIds;
import nl.obbetix.res.DrawableIds;
import nl.obbetix.res.LayoutIds;
import nl.obbetix.res.ResIds;
import nl.obbetix.base.BitmapLoader;
import nl.obbetix.custom.news.NewsAdapter;
import nl.obbetix.custom.news.NewsItem;
import nl.obbetix.custom.news.feed.Feed;
import nl.obbetix.custom.news.feed.FeedItem;
import nl.obbetix.custom.news.feed.FeedParser;

/**
 * NewsView for the news module
 */
public final class NewsView extends LinearLayout {
	
	/**
	 * 	Feed instance
	 */
	private Feed feed;
	
	/**
	 * 	ArrayList for items
	 */
	ArrayList items = new ArrayList();
	
	/**
	 * 	Shown detail
	 */
	Boolean detailShown;
	
	/**
	 * 	WebView id
	 */
	private int webViewId;
	
	/**
	 * 	FeedURL
	 */
	private String feedUrl;

	/**
	 * 	Loading layout
	 */
	RelativeLayout loadingLayout;
	
	/**
	 * 	LayoutInflater
	 */
	private LayoutInflater inflater;
	
	/**
	 * 	Header html content
	 */
	String headerHtml;
	
	/**
	 * 	Footer html content
	 */
	String footerHtml;
	
	/**
	 * 	Rows shown in the list
	 */
	private ArrayList listRows = new ArrayList();
	
	/**
	 * 	Content layout
	 */
	LinearLayout contentLayout;
	
	/**
	 * 	Context
	 */
	Context context;
	
	/**
	 * 	TextView title
	 */
	TextView titleView;
	
	/**
	 * 	ViewFlipper
	 */
	ViewFlipper flipper;
	
	/**
	 * 	Web view
	 */
	WebView webView;
	
	/**
	 * 	SimpleDateformat
	 */
	SimpleDateFormat dateFormat;
	
	/**
	 * 	Uri of the read more image
	 */
	Uri imageUri;
	
	/**
	 * 	Whether the detail view has been inflated
	 */
	Boolean detailInflated = false;

	public NewsView(final Context pContext, final int pWebViewId,
			final String pFeedUrl) {
		super(pContext);
		context = pContext;
		webViewId = pWebViewId;
		feedUrl = pFeedUrl;
		// Output pattern for list dates, day-month-year.
		dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View containerView = inflater.inflate(LayoutIds.news_flipper, null);
		this.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.setGravity(Gravity.CENTER);
		this.addView(containerView);

		flipper = (ViewFlipper) containerView.findViewById(ResIds.flipper);

		/* Header and footer html */
		try {
			// If reading header.html fails, footer.html is not read either, and both fields stay
			// null.
			headerHtml = BitmapLoader.readText(context.getAssets().open(
					"header.html"));
			footerHtml = BitmapLoader.readText(context.getAssets().open(
					"footer.html"));
		} catch (final IOException e) {
			e.printStackTrace();
		}

		// The drawable is written to a file, and that file's path is turned into a file URI.
		imageUri = Uri.fromFile(new File(BitmapLoader.saveDrawable(context,
				"lees_meer", DrawableIds.read_more)));
		Log.d("img", imageUri + "");
    }

    /**
     * Tries each pattern in order and returns the first successful parse, or null if none match;
     * control characters are stripped first. DateFormat.parse reads from the start and ignores
     * trailing text. So an ISO stamp with a zone suffix matches the first pattern with the zone
     * dropped, while a bare year-month-day string fails it and matches the second. Each failed
     * pattern prints a trace and a warning, and a null input throws.
     */
    static Date parseDate(String inputDate)
    {
        final ArrayList<String> dateFormats = new ArrayList<String>();
        dateFormats.add("yyyy-MM-dd'T'HH:mm:ss");
        dateFormats.add("yyyy-MM-dd");
        dateFormats.add("EEE, dd MMM yyyy HH:mm:ss ZZZZ");

        Date date = null;
        for (String format : dateFormats) {
            SimpleDateFormat df = new SimpleDateFormat(format, Locale.US);

            try {
                date = df.parse(inputDate.trim().replaceAll("\\p{Cntrl}", ""));
            } catch (final ParseException pe) {
            	pe.printStackTrace();
            	Log.w("", String.format(
						"could not convert date: %s", inputDate));
            	continue;
            }
            break;
        }

        return date;
    }
	
	/**
	 * Loads and parses the feed.
	 */
	public void loadFeed() {
		try {
			// Reset so goBack does nothing until a detail is shown again.
			detailShown = false;

			final View listPage = inflater.inflate(
					LayoutIds.news_list, null);

			// If parsing returns null, getItems throws and the catch below leaves the flipper
			// without a list page.
			feed = FeedParser.parseFeed(feedUrl);
			items = feed.getItems();

			Log.v("Nieuws View", items.size() + " ");

			for (int i = 0; i < items.size(); i++) {
				final NewsItem item = new NewsItem();
				// Titles may carry HTML; fromHtml strips tags and decodes entities before the row
				// shows the text.
				item.setTitle(Html.fromHtml(((FeedItem) items.get(i))
						.getTitle().trim()).toString());

				if (((FeedItem) items.get(i)).getPubDate() != null) {
					final Date rssPubDate = parseDate(((FeedItem) items
							.get(i)).getPubDate().trim());
					// A date that matches no pattern gives an empty string, so the description is
					// then just a space, the same as for a missing date.
					final String strPubDate = rssPubDate == null ? "" : dateFormat
							.format(rssPubDate);
					item.setDescription(strPubDate + " ");
				} else {
					item.setDescription(" ");
				}

				listRows.add(item);
			}

			final ListView listView = (ListView) listPage
					.findViewById(ResIds.news_list_view);
			listView.setOnItemClickListener(new NewsItemClickListener(this));
			// The adapter is given listRows, so rows appear in feed order.
			final NewsAdapter adapter = new NewsAdapter(context, listRows);
			listView.setAdapter(adapter);

			flipper.setTag("screen1");
			flipper.addView(listPage);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inflates the detail view
	 */
	public void inflateDetail() {
		final View detailPage = inflater.inflate(
				LayoutIds.news_detail, null);
		// Added after the list page, so showPrevious in goBack lands on the list.
		detailPage.setTag("subView");
		flipper.addView(detailPage);

		titleView = (TextView) detailPage.findViewById(ResIds.detail_title);
		contentLayout = (LinearLayout) detailPage
				.findViewById(ResIds.detail_content);
		webView = (WebView) detailPage.findViewById(ResIds.detail_web_view);
		loadingLayout = (RelativeLayout) detailPage
				.findViewById(ResIds.detail_loading);
		// The layout's own id is replaced with the id passed to the constructor.
		webView.setId(webViewId);
		detailInflated = true;
	}

	
	/**
	 * Goes back to the list when the detail is shown
	 * @return	Returns true when the detail was shown, else false
	 */
	public Boolean goBack() {
		// Returns false without touching the flipper when no detail is shown.
		if (detailShown) {
			detailShown = false;
			flipper.setInAnimation(context,
					AnimationIds.previous_in);
			flipper.setOutAnimation(context,
					AnimationIds.previous_out);
			flipper.showPrevious();

			return true;
		}
		return false;
	}

	@Override
	public void removeAllViews() {
		// Only the flipper's pages are removed; the inflated container stays attached to this
		// layout.
		if (flipper != null) {
			flipper.removeAllViews();
		}
	}

}
