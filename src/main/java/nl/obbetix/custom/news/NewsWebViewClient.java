/*
 * Decides where links tapped in the article WebView go. Links under the site's applications path
 * stay in the WebView and show NewsView's overlay. Other http and https links open through an
 * ACTION_VIEW intent, and mailto links open a send intent with the address filled in. Returning
 * true tells the WebView the link was handled elsewhere. Returning false lets the WebView load the
 * link itself, which is also what happens for any other scheme.
 */
package nl.obbetix.custom.news;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NewsWebViewClient extends WebViewClient {
  final NewsView newsView;

  NewsWebViewClient(NewsView newsView) {
    this.newsView = newsView;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean executed = false;

    if (url.startsWith("http://newsportal.example/cms/applications/")) {
      if (newsView.overlay != null) {
        newsView.overlay.setVisibility(View.VISIBLE);
      }
      executed = false;
    } else if (url.startsWith("http:") || url.startsWith("https:")) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      newsView.context.startActivity(intent);
      executed = true;
    } else if (url.startsWith("mailto:")) {
      // Everything after the scheme becomes one address, so any query text stays part of that
      // string.
      String mail = url.replace("mailto:", "").trim();
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
      newsView.context.startActivity(intent);
      executed = true;
    }

    return executed;
  }
}
