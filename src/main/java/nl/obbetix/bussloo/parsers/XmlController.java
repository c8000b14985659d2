/*
 * Downloads the application XML and turns it into a list of unit parsers. loadUnits builds the URL
 * from three string resources, runs a namespace-aware SAX parser with UnitXmlHandler as content
 * handler, and returns that handler's units; any failure is logged and stored, and the method then
 * returns null.
 */
package nl.obbetix.bussloo.parsers;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import nl.obbetix.bussloo.R;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public final class XmlController {

	// Our activity
	private Activity activity;
	// The last exception thrown
	private Exception lastException = null;

	public XmlController(Activity activity) {
		this.activity = activity;
		PreferenceManager.getDefaultSharedPreferences(activity);
	}

	public ArrayList loadUnits() {

		ArrayList units = null;

		try {
			// Form the complete application xml url
			StringBuilder sb = new StringBuilder();
			// The URL is the plain concatenation of base_url, application_url_xml and
			// application_url_name, in that order, with no separators added.
			sb.append(activity.getString(R.string.base_url));
			sb.append(activity.getString(R.string.application_url_xml));
			sb.append(activity.getString(R.string.application_url_name));
			URL url = new URL(sb.toString());

			// Get a SAXParser from the SAXPArserFactory
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness makes SAX fill the local name argument, which UnitXmlHandler
			// compares against tag names.
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();

			// Get the XMLReader of the SAXParser we created
			XMLReader xr = sp.getXMLReader();
			// Do not resolve external entities
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Create a new ContentHandler and apply it to the XML-Reader
			UnitXmlHandler xmlHandler = new UnitXmlHandler();
			xr.setContentHandler(xmlHandler);

			// Parse the xml-data from our URL; the stream is closed afterwards
			try (InputStream in = url.openStream()) {
				xr.parse(new InputSource(in));
			}

			// Parsing has finished - get result
			units = xmlHandler.getUnits();

		} catch (Exception e) {
			// Network, parser and number errors all end here, so callers must treat a null result
			// as failure.
			lastException = e;
			Log.d("ObbeTix", "XmlController XmlController " + e, e);
		}

		return units;

	}

}
