/*
 * Background task that walks the repository's shared product-option list and, for each option,
 * opens a socket to the repository's host and port, sends a product request for that option's sku
 * and reads the full reply. The reply is parsed into a temporary ProductOption whose count and
 * variants decide a selected flag, which is stored on the shared list's entry at the same index.
 * The handler gets a what=2 message for every reply line after the first and one more per option,
 * then a what=1 message carrying the last reply read.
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
import java.util.Iterator;

import nl.obbetix.custom.booking.OrderRepository;
import nl.obbetix.custom.checkout.model.ProductOption;
import nl.obbetix.custom.checkout.model.Variant;

public final class ProductSyncTask extends AsyncTask
{
    OrderRepository api = null;
    private Handler handler = null;
    private String host = null;
    private int port = 0;
    private String request = null;
    private String response = null;
    
    public ProductSyncTask( Handler handler, OrderRepository order )
    {
        this.handler = handler;
        // Host and port are copied once here, so the task uses the values the repository had at
        // construction.
        host = order.getHost();
        port = order.getPort();
        api = order;
    }
    
    private String syncProducts()
    {
        // The size is read again on every pass, so the loop follows the shared list's current
        // length.
        for ( int i = 0; i < OrderRepository.getProductOptions().size(); i++ )
        {
            request = OrderRepository.buildProductRequest(
                ( (ProductOption) OrderRepository.getProductOptions().get( i ) ).getSku(),
                api.getSessionId(), "0" );
            boolean successful = true;
            Socket sock = null;
            BufferedReader in = null;
            OutputStream out = null;
            try
            {
                sock = new Socket( host, port );
                // A read that waits more than 30 seconds throws, which marks this option failed.
                sock.setSoTimeout( 30000 );
                out = sock.getOutputStream();
                in = new BufferedReader( new InputStreamReader(
                    sock.getInputStream(),
                    Charset.forName( "ISO-8859-1" ) ) );
                byte[] array = request.getBytes();
                out.write( array );

                // Lines are joined with no separator, since readLine strips terminators.
                response = in.readLine();
                String line = null;
                while ( ( line = in.readLine() ) != null )
                {
                    response += line;
                    // One message per line after the first: a five-line reply sends 4 here, plus 1
                    // after the option, so 5 for that option.
                    publishProgress( new Integer[] { 1 } );
                }
            }
            catch ( Exception e )
            {
                // A failed exchange skips the selection step, so that option keeps its previous
                // selected flag.
                successful = false;
            }

            if ( successful )
            {
                Log.d( "echo", " " + response );
                try
                {
                    out.close();
                    in.close();
                    sock.close();
                    // The parsed option only supplies count and variants; the result is written to
                    // the shared list's entry at index i, not to this object.
                    ProductOption option = OrderRepository
                        .parseProductOption( response, i );
                    // selected when the value exceeds 1, otherwise when any variant has quantity 6
                    boolean selected = false;
                    // Count "2" selects the option; "1" or "0" falls through to the variant check.
                    // A non-integer count throws, and the catch below leaves the flag unchanged.
                    if ( Integer.parseInt( option.getCount() ) > 1 )
                    {
                        selected = true;
                    }
                    else
                    {
                        boolean check = false;
                        
                        // A null variant list makes iterator() throw NullPointerException, caught
                        // below. With count "1" and variant quantities [2, 6, 4], the loop stops
                        // at the second and selected is true; with [2, 4] it is false, which
                        // clears a flag that was true before.
                        Iterator iterator = option.getVariants().iterator();
                        
                        while ( iterator.hasNext() )
                        {
                            if ( ( (Variant) iterator.next() ).getQuantity() == 6 )
                            {
                                check = true;
                                break;
                            }
                        }
                        
                        selected = check;
                    }
                    ( (ProductOption) OrderRepository.getProductOptions().get( i ) )
                        .setSelected( selected );
                }
                catch ( Exception e )
                {
                }
            }
            // Sent once per option, whatever the outcome.
            publishProgress( new Integer[] { 1 } );
        }
        // This return value is not forwarded; onPostExecute sends the response field instead.
        return "ok";
    }
    
    @Override
    protected final Object doInBackground( Object[] params )
    {
        return syncProducts();
    }
    
    @Override
    protected final void onPostExecute( Object result )
    {
        if ( handler != null )
        {
            Message msg = new Message();
            msg.what = 1;
            // response holds whatever the last read left in the field; with an empty option list
            // no read happens and it is null.
            msg.obj = response;
            msg.setTarget( handler );
            msg.sendToTarget();
        }
        else
        {
            String dialogdata = response;
        }
    }
    
    @Override
    protected final void onProgressUpdate( Object[] params )
    {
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
