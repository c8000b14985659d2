/*
 * Subclasses supply a view through createView or createGridView, and look up their views in
 * attachViews. ObbeTix calls build once per unit, which adds the view to the container hidden.
 * showUnit later toggles that view's visibility and calls onSelected.
 */
package nl.obbetix.bussloo.unit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import nl.obbetix.base.ContentXmlHandler;
import nl.obbetix.bussloo.ObbeTix;

/*
 * A screen of the app, built from the parsed unit with the same id.
 */
public abstract class Unit {

	protected final ObbeTix app;
	protected final int id;
	protected final int viewId;
	/**
	 * Left, top, right and bottom, applied in build; setMargins only has an effect if it is called
	 * before build.
	 */
	private final int[] margins = new int[4];
	private View view;

	// The name only labels the unit's kind; the menu shows the parsed unit's name.
	public Unit(ObbeTix app, int id, String name) {
		this.app = app;
		this.id = id;
		// Never a unit id: the news views give their WebView the unit id.
		int generated;
		// The handlers must already be loaded here, because each candidate id is checked against
		// them through the activity.
		do {
			generated = View.generateViewId();
		} while (app.getXmlHandler(generated) != null);
		this.viewId = generated;
	}

	public final int getId() {
		return id;
	}

	public final View getView() {
		return view;
	}

	// The handler parsed for this unit: the one with the unit's id.
	protected final ContentXmlHandler getHandler() {
		return app.getXmlHandler(id);
	}

	protected final void setMargins(int left, int top, int right, int bottom) {
		margins[0] = left;
		margins[1] = top;
		margins[2] = right;
		margins[3] = bottom;
	}

	protected final void showLoading() {
		app.showLoading();
	}

	protected final void hideLoading() {
		app.hideLoading();
	}

	protected View createView() {
		// Returning null makes build fall back to createGridView, which must then return a view.
		return null;
	}

	protected abstract View createGridView();

	// Runs once the view is inside the activity, so it can be found by viewId.
	protected abstract void attachViews();

	public void onSelected() {
	}

	public final void build(ViewGroup container) {
		showLoading();
		View v = createView();
		if (v == null) {
			v = createGridView();
		}
		// Only the width and height of existing params are kept, and the margins come from
		// setMargins. A view without params fills the container.
		ViewGroup.LayoutParams given = v.getLayoutParams();
		FrameLayout.LayoutParams params = given == null
				? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
				: new FrameLayout.LayoutParams(given.width, given.height);
		params.setMargins(margins[0], margins[1], margins[2], margins[3]);
		v.setLayoutParams(params);
		v.setVisibility(View.GONE);
		container.addView(v);
		view = v;
		attachViews();
	}
}
