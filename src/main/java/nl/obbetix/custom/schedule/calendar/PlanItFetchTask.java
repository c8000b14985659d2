/*
 * Downloads an XML document from the URL passed as the first execute argument and parses it on a
 * background thread, using a namespace-aware SAX reader with PlanItXmlHandler. Any failure while
 * opening, reading or parsing is logged and yields a null result. When the task is done it sends
 * message code 2 to the constructor's handler, if one was given. The message carries only that
 * code, not the parsed result.
 */
package nl.obbetix.custom.schedule.calendar;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public final class PlanItFetchTask extends AsyncTask {
    
	private Handler handler;
    
    public PlanItFetchTask(Handler handler) {
        this.handler = handler;
    }
    
    private static PlanItXmlHandler fetchPlan(String...urls) {

        // Only urls[0] is used.
        String urlString = urls[0];
        Log.d("PlanItCalendarHandle: ", urlString);
        PlanItXmlHandler calendarHandler;
        XMLReader xmlReader;

        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            URL url = new URL(urlString);
            SAXParser parser = factory.newSAXParser();
            calendarHandler = new PlanItXmlHandler();
            xmlReader = parser.getXMLReader();
            // Do not resolve external entities in the downloaded document.
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            xmlReader.setContentHandler(calendarHandler);
            // try-with-resources closes the stream whether parsing succeeds or throws.
            try (InputStream in = url.openStream()) {
                xmlReader.parse(new InputSource(in));
            }
            Log.d("Diction difference", "sto try");

        } catch (Exception ex) {
            // On failure, a partly filled handler is dropped, so the task's result is null rather
            // than a half-read plan.
            calendarHandler = null;
            ex.printStackTrace();
            Log.d("Diction difference", "sto catch");
        }

        return calendarHandler;
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        // The argument must be a String URL; any other type throws ClassCastException on the
        // background thread.
        return fetchPlan((String) params[0]);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        if(handler != null) {
            Message planRefreshMessage = new Message();
            planRefreshMessage.what = 2;
            planRefreshMessage.setTarget(handler);
            planRefreshMessage.sendToTarget();
        }
    }
}
