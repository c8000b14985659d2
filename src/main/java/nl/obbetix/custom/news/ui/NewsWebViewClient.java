/*
 * Routes link taps inside the news detail web view, and swaps the loading indicator for the
 * content once a page finishes. It reads the owning NewsView's context and detail layouts, so it
 * must be attached only after inflateDetail has set them.
 */
package nl.obbetix.custom.news.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NewsWebViewClient extends WebViewClient {

	private final NewsView newsView;

	NewsWebViewClient(final NewsView newsView) {
		this.newsView = newsView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		// Pages under this CMS prefix stay in the web view. Other http and https links open in an
		// external activity, mailto links start a send intent with the address after the prefix,
		// and anything else is left to the web view.
		if (url.startsWith("http://app-builder.example/cms/applications/")) {
			return false;
		} else if (url.startsWith("http:")
				|| url.startsWith("https:")) {
			final Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			newsView.context.startActivity(intent);

			return true;
		} else if (url.startsWith("mailto:")) {
			final String email = url.replace("mailto:", "").trim();

			final Intent sendMail = new Intent(
					Intent.ACTION_SEND);
			sendMail.setType("plain/text");
			sendMail.putExtra(Intent.EXTRA_EMAIL,
					new String[] { email });
			newsView.context.startActivity(sendMail);

			return true;
		}
		return false;
	}

	@Override
	public void onPageStarted(final WebView view, final String url,
			final Bitmap favicon) {
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		newsView.loadingLayout.setVisibility(View.GONE);
		newsView.contentLayout.setVisibility(View.VISIBLE);
	}
}
