/*
 * Consumes every touch by returning true, so views under the loading layout get no touches while
 * it is visible.
 */
package nl.obbetix.custom.news;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlocker implements View.OnTouchListener {
  final NewsView newsView;

  TouchBlocker(NewsView newsView) {
    this.newsView = newsView;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // disable touch
    return true;
  }
}
