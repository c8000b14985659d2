/*
 * Shows a full-screen ReservationView as one unit of the app. createView builds an empty full-size
 * LinearLayout with the unit's viewId and constructs the reservation view from the app_name string
 * resource. attachViews then hides the loading indicator, finds the layout by viewId and adds the
 * view. The unit registers itself for key events when selected but never consumes them.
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
import nl.obbetix.custom.booking.ReservationView;
import nl.obbetix.custom.booking.UnitXmlParser;

public final class DimmBizzUnit extends Unit implements KeyEventListener {
	private ReservationView dimmView;
	private UnitXmlParser dimmData;

	/**
	 * The handler that getHandler returns for this unit's id is cast to UnitXmlParser; the
	 * "DimmBizzUnitParser" name only labels the unit's kind.
	 */
	public DimmBizzUnit(ObbeTix app, int id) {
		super(app, id, "DimmBizzUnitParser");
		this.dimmData = ((UnitXmlParser) getHandler());
		setMargins(0, 0, 0, 0);
	}

	/**
	 * Returning false reports every key as unhandled.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	protected final View createView() {
		LinearLayout linearLayout = new LinearLayout(this.app);
		linearLayout.setId(this.viewId);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		linearLayout.setPadding(0, 0, 0, 0);
		// The view's only input besides the app is the app_name string.
		this.dimmView = new ReservationView(this.app, this.app.getResources()
				.getString(R.string.app_name));
		return linearLayout;
	}

	@Override
	protected final View createGridView() {
		return null;
	}

	@Override
	protected final void attachViews() {
		hideLoading();
		((LinearLayout) this.app.findViewById(this.viewId))
				.addView(this.dimmView);
	}

	@Override
	public final void onSelected() {
		this.app.setKeyEventListener(this);
	}
}
