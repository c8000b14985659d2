/*
 * Opens a tapped news item. It builds a detail page as HTML from the item and from NewsView's
 * header, footer, date format and image. It loads that page into the web view and flips forward to
 * the detail. The detail layout is inflated lazily on first use, and the state is written straight
 * into NewsView's fields.
 */
package nl.obbetix.custom.news.ui;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.Date;

import nl.obbetix.res.AnimationIds;
import nl.obbetix.custom.news.feed.FeedItem;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {

		private final NewsView newsView;

		NewsItemClickListener(final NewsView newsView) {
			this.newsView = newsView;
		}

		public void onItemClick(final AdapterView<?> parent,
				final View view, final int position, final long id) {

			Log.v("ObbeTix", "News " + position
					+ " was clicked");
			// The detail is inflated once, on the first click, before the detail views below are
			// touched.
			if (!newsView.detailInflated) {
				newsView.inflateDetail();
			}

			/* Get properties from the feed item */
			final FeedItem feedItem = (FeedItem) newsView.items.get(position);

			newsView.detailShown = true;
			// Loading is shown and content hidden here; nothing in this method switches them back.
			newsView.loadingLayout.setVisibility(View.VISIBLE);
			newsView.contentLayout.setVisibility(View.GONE);
			newsView.titleView.setText(Html.fromHtml(feedItem.getTitle()
					.trim()));

			final StringBuilder html = new StringBuilder();
			html.append(newsView.headerHtml);

			if (feedItem.getPubDate() != null) {
				final Date rssPubDate = NewsView.parseDate(feedItem
						.getPubDate());

				// A date that parseDate cannot read, so null, gets the same blank date paragraph
				// as a missing date.
				html.append(String.format("<p class=\"date\">%s</p>",
						rssPubDate == null ? " " : newsView.dateFormat.format(rssPubDate)));
			} else {
				html.append(String.format("<p class=\"date\">%s</p>",
						" "));
			}

			// The description is appended as raw HTML, without escaping.
			html.append(feedItem.getDescription() + " ");

			// The image, at NewsView's imageUri, is wrapped in a link to the item's link.
			html.append("<p><a href='" + feedItem.getLink()
					+ "' ><img src=\"" + newsView.imageUri
					+ "\"/></a>");

			html.append(newsView.footerHtml);

			newsView.webView
					.setWebViewClient(new NewsWebViewClient(newsView));
			newsView.webView
					.loadDataWithBaseURL("", html.toString(),
							"text/html", "utf-8", null);

			newsView.flipper.setInAnimation(newsView.context,
					AnimationIds.next_in);
			newsView.flipper.setOutAnimation(newsView.context,
					AnimationIds.next_out);
			// The flipper moves to its next child with the next_in and next_out animations set
			// just before.
			newsView.flipper.showNext();
		}
	}
