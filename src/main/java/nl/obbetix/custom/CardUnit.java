/*
 * Shows a CardWidget full screen as one unit of the app. createView shows the loading indicator
 * and builds an empty full-size LinearLayout with the unit's viewId. It also creates the
 * CardWidget from string resources and the app's camera control, and registers that widget with
 * the app. attachViews later finds the layout by viewId, hides the loading indicator and adds the
 * widget, so createView must run first. Once the unit is selected, key events come here.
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
import nl.obbetix.custom.card.CardWidget;

public final class CardUnit extends Unit implements KeyEventListener {
	private CardWidget cardView;
	private Integer unitId;
	private String filesUrl;

	public CardUnit(ObbeTix app, int id, String file) {
		super(app, id, "card");
		this.unitId = Integer.valueOf(id);
		this.filesUrl = file;
		setMargins(0, 0, 0, 0);
	}

	/**
	 * keyCode is ignored, so any key press gets the static back-key result of CardWidget.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// key handling is done by the card widget itself
		return CardWidget.handleBackKey();
	}

	@Override
	protected final View createView() {
		showLoading();

		LinearLayout linearLayout = new LinearLayout(this.app);
		linearLayout.setId(this.viewId);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		linearLayout.setPadding(0, 0, 0, 0);

		String baseUrl = this.app.getString(R.string.base_url);
		String applicationUrl = this.app
				.getString(R.string.application_url_name);
		String application = this.app.getString(R.string.app_full_name);
		this.cardView = new CardWidget(this.app, this.unitId, baseUrl,
				applicationUrl, this.filesUrl, application, this.app.getCameraControl());
		// The same widget instance is registered with the app and later attached in attachViews.
		this.app.registerCardWidget(this.cardView);

		return linearLayout;
	}

	/**
	 * This unit has no grid form and uses only the layout from createView.
	 */
	@Override
	protected final View createGridView() {
		return null;
	}

	@Override
	protected final void attachViews() {
		// findViewById only succeeds once the layout returned by createView has been placed in the
		// app's view hierarchy.
		hideLoading();
		((LinearLayout) this.app.findViewById(this.viewId))
				.addView(this.cardView);
	}

	@Override
	public final void onSelected() {
		this.app.setKeyEventListener(this);
	}
}
