/*
 * Shows the pages from the unit's PdfData handler as a three-column grid. The constructor builds a
 * horizontal progress dialog and reads the page list. createGridView builds the GridView with the
 * unit's viewId. attachViews builds a PdfGridAdapter from the pages, the dialog, the app name and
 * a URL joined from string resources, and sets it on that grid. While a PDF is shown, a key press
 * only clears the app's shown flag.
 */
package nl.obbetix.custom;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

import nl.obbetix.bussloo.KeyEventListener;
import nl.obbetix.bussloo.R;
import nl.obbetix.bussloo.ObbeTix;
import nl.obbetix.bussloo.unit.Unit;
import nl.obbetix.pdf.PdfData;
import nl.obbetix.pdf.PdfGridAdapter;

public final class PdfUnit extends Unit implements KeyEventListener {
	/**
	 * Package-visible so that PdfHandler can show, hide and update it. The same dialog is also
	 * handed to the grid adapter.
	 */
	ProgressDialog progressDialog = null;
	private PdfData pdfData;
	private ArrayList pages;

	public PdfUnit(ObbeTix app, int id) {
		super(app, id, "pdf");
		progressDialog = new ProgressDialog(app);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.pdfData = ((PdfData) getHandler());
		this.pages = this.pdfData.getPages();
		setMargins(0, 0, 0, 0);
	}

	/**
	 * The first key press while a PDF is shown clears the flag and returns true. The next press
	 * finds it false and returns false, so the key goes elsewhere.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		Log.d("ObbeTix", "PDFUnit onKeyDown " + this.app.isPdfShown());
		if (this.app.isPdfShown()) {
			this.app.setPdfShown(false);
			handled = true;
		}
		return handled;
	}

	@Override
	protected final View createGridView() {
		Log.d("oom", "parseview");
		// getWidth on the default display gives the full display width in pixels.
		int width = this.app.getWindowManager().getDefaultDisplay().getWidth();
		GridView gridView = new GridView(this.app);
		gridView.setNumColumns(3);
		gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Each column starts at a third of the display width, for example 360 px on a 1080 px
		// display. STRETCH_COLUMN_WIDTH then widens columns to fill any space left over.
		gridView.setColumnWidth(width / 3);
		gridView.setHorizontalSpacing(4);
		gridView.setVerticalSpacing(4);
		gridView.setPadding(0, 5, 0, 5);
		gridView.setBackgroundColor(Color.TRANSPARENT);
		gridView.setId(this.viewId);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		return gridView;
	}

	@Override
	protected final void attachViews() {
		new PdfHandler(this);
		String appName = this.app.getString(R.string.app_name);
		String baseUrl = this.app.getString(R.string.base_url);
		// The URL is the three strings joined with nothing between them: base_url, then
		// application_url, then application_url_name.
		String pdfUrl = baseUrl + this.app.getString(R.string.application_url)
				+ this.app.getString(R.string.application_url_name);
		PdfGridAdapter gridAdapter = new PdfGridAdapter(this.app,
				this.pages, this.progressDialog, appName, pdfUrl);
		GridView gridView = this.app.findViewById(this.viewId);
		gridView.setAdapter(gridAdapter);
		// The loading indicator is hidden only after the grid has its adapter.
		hideLoading();
	}

	@Override
	public final void onSelected() {
		this.app.setKeyEventListener(this);
	}
}
