/*
 * Shows a news feed as one unit, using one of two NewsView classes chosen by the isInfoManagement
 * boolean resource. The unit's handler is a ContentUnitParser, and its content string is the feed
 * URL. createView builds an empty container and the chosen news view. attachViews adds that view
 * and starts it, showing the list or loading the feed. Key presses go to the chosen view's goBack
 * once the unit is selected.
 */
package nl.obbetix.custom;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import nl.obbetix.bussloo.KeyEventListener;
import nl.obbetix.bussloo.R;
import nl.obbetix.bussloo.ObbeTix;
import nl.obbetix.bussloo.unit.Unit;
import nl.obbetix.bussloo.units.ContentUnitParser;
import nl.obbetix.custom.news.NewsView;

public final class ContentUnit extends Unit implements KeyEventListener {
	private String feedUrl;
	private ContentUnitParser contentData;
	/**
	 * Read once in the constructor. After createView it decides which of infoView or contentView
	 * is non-null, and each method branches on it the same way.
	 */
	private boolean infoManagement;
	private nl.obbetix.custom.news.NewsView infoView;
	private nl.obbetix.custom.news.ui.NewsView contentView;

	public ContentUnit(ObbeTix app, int id) {
		super(app, id, "ContentUnitParser");
		this.contentData = ((ContentUnitParser) getHandler());
		setMargins(0, 0, 0, 0);

		infoManagement = app.getResources().getBoolean(R.bool.isInfoManagement);
	}

	/**
	 * Valid only after createView, since the view being asked to go back is created there.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (infoManagement)
			return infoView.goBack().booleanValue();
		else
			return contentView.goBack().booleanValue();
	}

	@Override
	protected final View createView() {
		LinearLayout linearLayout = new LinearLayout(this.app);
		linearLayout.setId(this.viewId);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		linearLayout.setPadding(0, 0, 0, 0);
		// The parser's content is read at view creation, not in the constructor.
		this.feedUrl = this.contentData.getContent();
		if (infoManagement) {
			this.infoView = new NewsView(this.app, this.id, this.feedUrl);
		} else {
			this.contentView = new nl.obbetix.custom.news.ui.NewsView(this.app,
					this.id, feedUrl);
		}
		return linearLayout;
	}

	@Override
	protected final View createGridView() {
		return null;
	}

	@Override
	protected final void attachViews() {
		hideLoading();
		LinearLayout linearLayout = this.app.findViewById(this.viewId);

		// The view is added before it is told to show its list or load its feed.
		if (infoManagement) {
			linearLayout.addView(this.infoView);
			infoView.showNewsList();
		} else {
			linearLayout.addView(this.contentView);
			contentView.loadFeed();
		}

	}

	@Override
	public final void onSelected() {
		this.app.setKeyEventListener(this);

	}
}
