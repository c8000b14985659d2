/*
 * Background task that goes through the given categories in order and, for each one, opens a new
 * socket to host and port, sends a category request built from the category id and the
 * repository's session id, reads the whole reply and parses it into that category's product list.
 * The indexes of categories that end up with no products are collected, but the list itself is not
 * shortened. After each category the handler gets a what=2 message, and at the end a what=1
 * message whose obj is the index list. The Category objects in the caller's list are updated in
 * place on the background thread.
 */
package nl.obbetix.custom.checkout.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;

import nl.obbetix.custom.booking.OrderRepository;
import nl.obbetix.custom.checkout.model.Category;

public final class CategoryFilterTask extends AsyncTask
{
    /**
     * Integer indexes into the categories list as passed in, added in ascending order. For [Fruit
     * with no products, Arrangementen with no products, Wine with 3 products] it ends as [0].
     */
    ArrayList removedIndexes = new ArrayList();
    private OrderRepository api;
    private ArrayList categories = null;
    private Handler handler = null;
    private String host = null;
    private int port = 0;
    private String request = null;
    private String response = null;
    
    public CategoryFilterTask( Handler handler, ArrayList categories,
        OrderRepository order, String host, int port )
    {
        this.handler = handler;
        api = order;
        this.host = host;
        this.port = port;
        this.categories = categories;
    }
    
    private ArrayList filterCategories()
    {
        int i = 0;
        while ( i < categories.size() )
        {
            // The request is rebuilt for each category, reading the session id from api each time.
            request = OrderRepository
                .buildCategoryRequest(
                    ( (Category) categories.get( i ) ).getId(),
                    api.getSessionId() );
            
            boolean successful = true;
            Socket sock = null;
            OutputStream out = null;
            BufferedReader in = null;
            try
            {
                sock = new Socket( host, port );
                // A read that waits more than 30 seconds throws SocketTimeoutException, caught
                // below as a failure; the connect in new Socket is not bound by this timeout.
                sock.setSoTimeout( 30000 );
                out = sock.getOutputStream();
                in = new BufferedReader( new InputStreamReader(
                    sock.getInputStream(),
                    Charset.forName( "ISO-8859-1" ) ) );
                byte[] array = request.getBytes();
                out.write( array );
                
                // readLine drops line terminators, so the reply's lines are joined with no
                // separator: "a\nb\n" becomes "ab". If the server closes without sending anything,
                // response is null.
                response = in.readLine();
                String line = null;
                while ( ( line = in.readLine() ) != null )
                {
                    response += line;
                }
            }
            catch ( Exception e )
            {
                // A category whose exchange failed is neither parsed nor checked, so it never
                // enters removedIndexes whatever its products are.
                successful = false;
            }
            if ( successful )
            {
                try
                {
                    // The streams are closed before parsing. An exception here, in parsing, or
                    // from a null category name lands in the empty catch and skips the check
                    // below, so that category is not recorded.
                    out.close();
                    in.close();
                    sock.close();
                    Log.d( "PostGetProducts", " "
                        + ( (Category) categories.get( i ) ).getName() + " "
                        + response );
                    // A null reply leaves the product list as it was, which for a category never
                    // filled is null, so the check below counts it as empty.
                    if ( response != null )
                    {
                        ArrayList products = OrderRepository
                            .parseProducts( response );
                        // When parsing yields null, any list set earlier stays in place.
                        if ( products != null )
                        {
                            ( (Category) categories.get( i ) )
                                .setProducts( products );
                        }
                    }
                    Log.i( "Category", "check: "
                        + ( (Category) categories.get( i ) ).getName() );
                    // empty categories are marked for removal, except "Arrangementen"
                    if ( ( ( (Category) categories.get( i ) ).getProducts() == null )
                        || ( ( (Category) categories.get( i ) ).getProducts().size() == 0 ) )
                    {
                        if ( !( (Category) categories.get( i ) ).getName()
                            .equalsIgnoreCase( "Arrangementen" ) )
                        {
                            removedIndexes.add( Integer.valueOf( i ) );
                            Log.i( "Category", "removed: "
                                + ( (Category) categories.get( i ) ).getName() );
                        }
                    }
                    else
                    {
                        Log.i( "Category", "kept: "
                            + ( (Category) categories.get( i ) ).getName() );
                    }
                }
                catch ( Exception e1 )
                {
                }
            }
            // Sent once per category whether it succeeded or not, so the handler gets one what=2
            // message per category.
            publishProgress( new Integer[] { 1 } );
            i++;
        }
        return removedIndexes;
    }
    
    @Override
    protected final Object doInBackground( Object[] params )
    {
        // Runs on the background thread; the returned list is the same object as removedIndexes.
        return filterCategories();
    }
    
    @Override
    protected final void onPostExecute( Object result )
    {
        if ( handler != null )
        {
            Message msg = new Message();
            msg.what = 1;
            // obj is the task's own list object, not a copy.
            msg.obj = removedIndexes;
            msg.setTarget( handler );
            msg.sendToTarget();
        }
    }
    
    @Override
    protected final void onProgressUpdate( Object[] params )
    {
        // A value other than 100 gives what=2; for 100 what keeps the new Message's default 0.
        // This task only publishes 1, so every progress message has what=2.
        Integer[] progress = (Integer[]) params;
        if ( handler != null )
        {
            Message msg = new Message();
            if ( !progress[ 0 ].equals( Integer.valueOf( 100 ) ) )
            {
                msg.what = 2;
            }
            msg.setTarget( handler );
            msg.sendToTarget();
        }
    }
}
