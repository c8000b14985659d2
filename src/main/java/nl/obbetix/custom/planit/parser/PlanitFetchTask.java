/*
 * Downloads and SAX-parses an XML feed off the UI thread. execute is given the URL string,
 * doInBackground passes it to parseFeed, and parseFeed fills a PlanitXmlHandler and returns it, or
 * returns null on any failure. onPostExecute then sends message what=1 to the Handler given to the
 * constructor. The message carries no result, so the receiver learns only that the task finished,
 * whatever the outcome.
 */
package nl.obbetix.custom.planit.parser;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class PlanitFetchTask extends AsyncTask
{
	private Handler handler;

	public PlanitFetchTask(Handler handler)
	{
		super();
		this.handler = handler;
	}

	/**
	 * Runs on the UI thread after doInBackground; with a null handler no one is told.
	 */
	protected final void onPostExecute(Object obj)
	{
		if(handler != null)
		{
			Message message = new Message();
			message.what = 1;
			message.setTarget(handler);
			message.sendToTarget();
		}
	}

	protected final Object doInBackground(Object [] strings)
	{
		return parseFeed((String) strings[0]);
	}

	private static PlanitXmlHandler parseFeed(String... strings)
	{
		String urlString = strings[0];

		PlanitXmlHandler xmlHandler = null;
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Namespace awareness makes the parser fill localName, which PlanitXmlHandler compares
		// against its tag names.
		factory.setNamespaceAware(true);

		try
		{
			URL url = new URL(urlString);
			SAXParser parser = factory.newSAXParser();

			// Create our custom XML handler
		    xmlHandler = new PlanitXmlHandler();
		    // Create XML reader
		    XMLReader reader = parser.getXMLReader();
		    // Don't resolve external entities where the parser supports turning them off
		    try
		    {
		    	// A parser that doesn't recognise one of these features throws
		    	// SAXNotRecognizedException, a SAXException, and the empty catch lets parsing go
		    	// on without the setting.
		    	reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    	reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    }
		    catch (SAXException e)
		    {
		    }
		    // Set handler for reader
		    reader.setContentHandler(xmlHandler);
		    // Get InputStream from URL, parse it and close it
		    try (InputStream in = url.openStream())
		    {
		    	// try-with-resources closes the stream even when parse throws; the exception then
		    	// reaches the outer catch, which returns null.
		    	reader.parse(new InputSource(in));
		    }

			Log.d("Diction difference", "sto try");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.d("Diction difference", "sto catch");
			return null;
		}

	    return xmlHandler;
	}
}
