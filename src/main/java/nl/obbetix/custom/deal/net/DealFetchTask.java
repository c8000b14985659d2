/*
 * Downloads the current deal over HTTP, decodes it and hands it to a Handler as message code 1.
 * The fetch runs in doInBackground off the UI thread, and onPostExecute posts the result back on
 * the UI thread. The result is never null, because failures fall back to an empty PeriodInfo.
 */
package nl.obbetix.custom.deal.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import nl.obbetix.res.ResStrings;
import nl.obbetix.base.codec.ResponseDecoder;
import nl.obbetix.custom.deal.PeriodInfo;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public final class DealFetchTask extends AsyncTask {
    private Context context;
    private Handler handler;
    private String url;

    public DealFetchTask(Context context, Handler handler, String url) {
        this.context = context;
        this.handler = handler;
        this.url = url;
    }

    /**
     * Does a blocking GET on the stored url. The response body goes through a ResponseDecoder
     * keyed from resources, and DealParser then turns the decoded text into a PeriodInfo.
     */
    private PeriodInfo fetchDeal() {
        // This empty PeriodInfo is what comes back if the request, decoding or parsing throws, so
        // callers never get null.
        PeriodInfo periodInfo = new PeriodInfo();
        HttpParams params = new BasicHttpParams();
        // Both the connect timeout and the socket read timeout are 10000 ms, so a stalled server
        // fails after about 10 seconds in each phase.
        int timeoutConnection = 10000;
        HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
        int timeoutSocket = 10000;
        HttpConnectionParams.setSoTimeout(params, timeoutSocket);

        HttpClient httpClient = new DefaultHttpClient(params);
        HttpGet httpItemGet = new HttpGet(url);
        try
        {
            HttpResponse httpResponse = httpClient.execute(httpItemGet);
            String response = EntityUtils.toString(httpResponse.getEntity());

            ResponseDecoder decoder = new ResponseDecoder(context.getString(ResStrings.decodeKey));
            String decodedResponse = decoder.decode(response);

            // DealParser also returns an empty PeriodInfo for bad JSON, so a malformed body still
            // returns normally here.
            periodInfo = DealParser.parseDealJson(decodedResponse);
            Log.w("dealasynctask", decodedResponse);
        }
        catch (UnsupportedEncodingException e) {

        }
        catch (ClientProtocolException e)
        {

        }
        catch(IOException e)
        {

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return periodInfo;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchDeal();
    }

    @Override
    protected void onPostExecute(Object result) {
        PeriodInfo info = (PeriodInfo) result;
        // With no handler the result is dropped. Otherwise it goes out as what = 1, the code
        // DealHandler uses to show a deal.
        if (handler != null) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = info;
            msg.setTarget(handler);
            msg.sendToTarget();
        }
    }
}
