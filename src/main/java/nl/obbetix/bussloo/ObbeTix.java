/*
 * onCreate records the static instance, sets up sharing, shows the loading view and parses the
 * application XML on a background thread. onUnitsLoaded then runs on the UI thread. It keeps the
 * handlers for lookup by id, builds a Unit and a menu button for each handler that has a screen,
 * and shows the first unit. showUnit shows one unit's view and calls its onSelected. Back-key
 * presses and camera results go to whatever registered for them.
 */
package nl.obbetix.bussloo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import nl.obbetix.base.ContentXmlHandler;
import nl.obbetix.base.controls.camera.CameraControl;
import nl.obbetix.bussloo.parsers.XmlController;
import nl.obbetix.bussloo.unit.Unit;
import nl.obbetix.bussloo.units.ContentUnitParser;
import nl.obbetix.custom.ContentUnit;
import nl.obbetix.custom.CardUnit;
import nl.obbetix.custom.DimmBizzUnit;
import nl.obbetix.custom.HomeUnit;
import nl.obbetix.custom.PdfUnit;
import nl.obbetix.custom.card.CardWidget;
import nl.obbetix.custom.booking.UnitXmlParser;
import nl.obbetix.custom.card.CardXmlHandler;
import nl.obbetix.custom.deal.HomeXmlHandler;
import nl.obbetix.custom.plan.PlanitPlanUnit;
import nl.obbetix.custom.planit.parser.PlanitContentHandler;
import nl.obbetix.facebook.FacebookAppContext;
import nl.obbetix.pdf.PdfData;
import nl.obbetix.twitter.TweetListener;
import nl.obbetix.twitter.TwitterManager;

/*
 * The main activity: loads the application XML, builds a unit per parsed handler that has a
 * screen, and shows one unit at a time with a menu of their names.
 */
public class ObbeTix extends Activity {

	/**
	 * Set in onCreate and read by units and helpers through getInstance; it stays null until the
	 * first onCreate.
	 */
	private static ObbeTix instance;

	/**
	 * The raw list of parsed ContentXmlHandler objects, replaced once loading succeeds;
	 * getXmlHandler searches it by id.
	 */
	private ArrayList handlers = new ArrayList();
	private final ArrayList units = new ArrayList();
	/**
	 * showUnit clears this, so a unit that wants the back key has to register again from
	 * onSelected.
	 */
	private KeyEventListener keyEventListener;
	private boolean pdfShown = false;
	// The card unit's camera, and its widget, which shows the photo taken.
	private final CameraControl cameraControl = new CameraControl(this);
	private CardWidget cardWidget;

	public static ObbeTix getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		FacebookAppContext.setActivity(this);
		TwitterManager.init(getSharedPreferences("twitter", MODE_PRIVATE), new TweetListener() {
			public void onResult(final String message) {
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(ObbeTix.this, message, Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
		TwitterManager.getInstance().setup(this, getString(R.string.tweet_message),
				getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret));
		setContentView(R.layout.obbetix_main);
		showLoading();
		// The XML is parsed off the UI thread. The result comes back through runOnUiThread because
		// onUnitsLoaded works with views.
		new Thread(new Runnable() {
			public void run() {
				final ArrayList loaded = new XmlController(ObbeTix.this).loadUnits();
				runOnUiThread(new Runnable() {
					public void run() {
						onUnitsLoaded(loaded);
					}
				});
			}
		}).start();
	}

	private void onUnitsLoaded(ArrayList loaded) {
		hideLoading();
		// A null list means loading failed: the loading view is already hidden, and no units or
		// menu are built.
		if (loaded == null) {
			Log.w("ObbeTix", "the application xml could not be loaded");
			return;
		}
		// This is assigned before any unit is created, because the Unit constructor looks up ids
		// in this list through getXmlHandler.
		handlers = loaded;
		// The base address for unit files: base_url, application_url and application_url_name
		// joined, with a trailing slash. Only the home and card units receive it.
		String files = getString(R.string.base_url) + getString(R.string.application_url)
				+ getString(R.string.application_url_name) + "/";
		ViewGroup container = findViewById(R.id.unit_container);
		LinearLayout menu = findViewById(R.id.unit_menu);
		// Handlers without a screen stay in handlers, so getXmlHandler still finds them, but they
		// get no unit or button.
		for (int i = 0; i < handlers.size(); i++) {
			ContentXmlHandler handler = (ContentXmlHandler) handlers.get(i);
			Unit unit = createUnit(handler, files);
			if (unit == null) {
				Log.d("ObbeTix", "no screen for unit " + handler.getName());
				continue;
			}
			units.add(unit);
			unit.build(container);
			final int unitId = handler.getId();
			Button button = new Button(this);
			button.setText(handler.getName());
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showUnit(unitId);
				}
			});
			menu.addView(button);
		}
		if (!units.isEmpty()) {
			// The first unit that was built is shown, which is not always the first parsed
			// handler.
			showUnit(((Unit) units.get(0)).getId());
		}
	}

	// The Unit for a parsed handler, or null for the kinds that have no screen.
	private Unit createUnit(ContentXmlHandler handler, String files) {
		int unitId = handler.getId();
		if (handler instanceof PdfData) return new PdfUnit(this, unitId);
		if (handler instanceof ContentUnitParser) return new ContentUnit(this, unitId);
		if (handler instanceof HomeXmlHandler) return new HomeUnit(this, unitId, files);
		if (handler instanceof CardXmlHandler) return new CardUnit(this, unitId, files);
		if (handler instanceof PlanitContentHandler) return new PlanitPlanUnit(this, unitId);
		if (handler instanceof UnitXmlParser) return new DimmBizzUnit(this, unitId);
		return null;
	}

	/**
	 * A linear search in parse order: with duplicate ids the first handler wins, and null means no
	 * handler has the id.
	 */
	public ContentXmlHandler getXmlHandler(int id) {
		for (int i = 0; i < handlers.size(); i++) {
			ContentXmlHandler handler = (ContentXmlHandler) handlers.get(i);
			if (handler.getId() == id) {
				return handler;
			}
		}
		return null;
	}

	public void showUnit(int unitId) {
		Unit selected = null;
		for (int i = 0; i < units.size(); i++) {
			Unit unit = (Unit) units.get(i);
			// An id that matches no unit hides every view and selects nothing.
			boolean shown = unit.getId() == unitId;
			unit.getView().setVisibility(shown ? View.VISIBLE : View.GONE);
			if (shown) {
				selected = unit;
			}
		}
		// Cleared before onSelected, so the new unit starts without the previous unit's back-key
		// handler and can register its own.
		keyEventListener = null;
		if (selected != null) {
			selected.onSelected();
		}
	}

	public CameraControl getCameraControl() {
		return cameraControl;
	}

	public void registerCardWidget(CardWidget widget) {
		cardWidget = widget;
	}

	// The camera's photo becomes the card's image.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The widget is refreshed only when onResult saved a photo and a card widget has
		// registered.
		if (cameraControl.onResult(requestCode, resultCode, data) && cardWidget != null) {
			cardWidget.updateEmptyMessage();
		}
	}

	public void setKeyEventListener(KeyEventListener listener) {
		keyEventListener = listener;
	}

	public void showLoading() {
		findViewById(R.id.unit_loading).setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		findViewById(R.id.unit_loading).setVisibility(View.GONE);
	}

	public boolean isPdfShown() {
		return pdfShown;
	}

	public void setPdfShown(boolean shown) {
		pdfShown = shown;
	}

	// Only the back key goes to the selected unit: the units do not look at the key code.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any other key, and any back press the listener declines, gets the default Activity
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && keyEventListener != null
				&& keyEventListener.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
