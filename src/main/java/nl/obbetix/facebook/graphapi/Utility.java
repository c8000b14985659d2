/*
 * Application subclass that holds shared static state, including the image cache and the bitmap
 * table, and downloads bitmaps. downloadBitmap opens the URL, decodes the response and returns the
 * bitmap, or null when anything fails.
 */
package nl.obbetix.facebook.graphapi;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

public class Utility extends Application
{ 
  public static String apiKey = null;
  public static String apiSecret = null;
  public static AndroidHttpClient httpClient = null;
  public static Hashtable bitmapTable = new Hashtable();
  public static ImageCache imageCache;
  static private int maxCacheSize = 100;
   
	static public Bitmap downloadBitmap(String url) 
	{
    Bitmap bitmap = null;
    
    try
    {
      Log.v("URL", url);
      URL theURL = new URL(url);
      URLConnection urlConn = theURL.openConnection();
      urlConn.connect();
      
      InputStream input = urlConn.getInputStream();
      
      BufferedInputStream bufferedInput = new BufferedInputStream(input);
      
      FlushableInputStream flushableInput = new FlushableInputStream(input);
      
      // decodeStream also returns null for data it cannot decode, so a null result covers both
      // network failure and undecodable data.
      bitmap = BitmapFactory.decodeStream(flushableInput);
      
      bufferedInput.close();
      input.close();
    }
    catch(Exception exception)
    {
    	exception.printStackTrace();
    }
    finally
    {
      // Runs on every call, success or failure, and closes the shared static client if one is set.
      if (httpClient != null)
      {
        httpClient.close();
      }
    }

    return bitmap;
	}
}
