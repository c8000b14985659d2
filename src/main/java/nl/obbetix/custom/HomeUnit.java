/*
 * Shows a DealCardView as the app's home unit. The deal flag and image name come from the
 * HomeXmlHandler that belongs to this unit's id. createView shows the loading indicator and reads
 * those values. It then builds the card from them, the files URL passed to the constructor and
 * several string resources. attachViews hides the indicator and adds the card to the layout found
 * by viewId.
 */
package nl.obbetix.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import nl.obbetix.bussloo.R;
import nl.obbetix.bussloo.ObbeTix;
import nl.obbetix.bussloo.unit.Unit;
import nl.obbetix.custom.deal.DealCardView;
import nl.obbetix.custom.deal.HomeXmlHandler;

public final class HomeUnit extends Unit {
	private DealCardView homeView;
	private String imageName;
	/**
	 * The true default is overwritten in createView by the handler's value.
	 */
	private Boolean activeDeal = true;
	private String filesUrl;
	private Integer unitIndex;
	private HomeXmlHandler homeInfo;

	public HomeUnit(ObbeTix app, int id, String file) {
		super(app, id, "home");
		filesUrl = file;
		unitIndex = Integer.valueOf(id);
		// The cast throws ClassCastException unless the handler with this unit's id is a
		// HomeXmlHandler.
		homeInfo = ((HomeXmlHandler) getHandler());
		setMargins(0, 0, 0, 0);
	}

	@Override
	protected final View createView() {
		showLoading();

		LinearLayout linearLayout = new LinearLayout(app);
		linearLayout.setId(viewId);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		linearLayout.setPadding(0, 0, 0, 0);

		// Both values are read when the view is created. If the handler has not yet seen an image
		// element, imageName is the empty string.
		this.activeDeal = this.homeInfo.getActiveDeal();
		this.imageName = this.homeInfo.getText();

		String baseUrl = this.app.getString(R.string.base_url);
		String applicationUrl = this.app
				.getString(R.string.application_url_name);

		String application = this.app.getString(R.string.app_full_name);
		String appPackage = this.app.getString(R.string.app_package);
		this.homeView = new DealCardView(this.app, this.unitIndex,
				this.filesUrl, this.imageName, baseUrl, applicationUrl,
				application, appPackage, this.activeDeal);

		return linearLayout;
	}

	@Override
	protected final View createGridView() {
		return null;
	}

	@Override
	protected final void attachViews() {
		// The layout must already be in the app's hierarchy under viewId for the lookup to
		// succeed.
		hideLoading();
		((LinearLayout) this.app.findViewById(viewId))
				.addView(this.homeView);
	}
}
