/*
 * Shows a PlanitView as one unit of the app. createView takes the plan name from the unit's
 * PlanitContentHandler. It builds the view from that name, the app_full_name string, a boolean
 * resource and four integer resources that set the minimum and maximum hour and minute for step 4.
 * attachViews hides the loading indicator, adds the view to the layout found by viewId, then
 * initialises its views and loads its data.
 */
package nl.obbetix.custom.plan;

import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import nl.obbetix.bussloo.KeyEventListener;
import nl.obbetix.bussloo.R;
import nl.obbetix.bussloo.ObbeTix;
import nl.obbetix.bussloo.unit.Unit;
import nl.obbetix.custom.planit.PlanitView;
import nl.obbetix.custom.planit.parser.PlanitContentHandler;

public final class PlanitPlanUnit extends Unit implements KeyEventListener {
	private PlanitView planitView;
	private String planitName;
	private PlanitContentHandler planitData;

	public PlanitPlanUnit(ObbeTix app, int id) {
		super(app, id, "planitplan");
		this.planitData = ((PlanitContentHandler) getHandler());
		setMargins(0, 0, 0, 0);
	}

	/**
	 * Returning false leaves every key unhandled by this unit.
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
		// The handler's content string is read when the view is built, not in the constructor.
		this.planitName = this.planitData.getContent();

		Resources resource = this.app.getResources();
		// This boolean resource and the four bounds that follow are passed to the PlanitView
		// constructor unchanged.
		boolean isSkodaVersion = resource.getBoolean(R.bool.planit_skodaversion);
		int minHour = resource.getInteger(R.integer.planit_step4_minhour);
		int minMinute = resource.getInteger(R.integer.planit_step4_minminute);
		int maxHour = resource.getInteger(R.integer.planit_step4_maxhour);
		int maxMinutes = resource.getInteger(R.integer.planit_step4_maxminutes);
		this.planitView = new PlanitView(this.app, this.planitName,
				resource.getString(R.string.app_full_name),
				isSkodaVersion, minHour, minMinute, maxHour, maxMinutes);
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
				.addView(this.planitView);
		// Both calls come after the view has been added to the layout, and its views are
		// initialised before its data is loaded.
		this.planitView.initViews();
		this.planitView.loadData();
	}

	@Override
	public final void onSelected() {
		this.app.setKeyEventListener(this);
	}
}
