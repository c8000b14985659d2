/*
 * Hides NewsView's overlay whenever the WebView draws a new picture. NewsWebViewClient shows the
 * overlay when an in-app link starts loading. INVISIBLE keeps the overlay's space in the layout.
 */
package nl.obbetix.custom.news;

import android.graphics.Picture;
import android.view.View;
import android.webkit.WebView;

final class WebPictureListener implements WebView.PictureListener {
  final NewsView newsView;

  WebPictureListener(NewsView newsView) {
    this.newsView = newsView;
  }

  @Override
  public final void onNewPicture(WebView view, Picture picture) {
    if (newsView.overlay != null) {
      newsView.overlay.setVisibility(View.INVISIBLE);
    }
  }
}
