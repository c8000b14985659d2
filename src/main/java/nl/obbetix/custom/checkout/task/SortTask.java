/*
 * Runs OrderRepository.sortProducts on a background thread. Before sorting, the handler gets one
 * what=2 progress message, and after the sort a what=1 message whose obj is "ok".
 */
package nl.obbetix.custom.checkout.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.analytics.tracking.android.aq;

import nl.obbetix.custom.booking.OrderRepository;

public final class SortTask extends AsyncTask
{
    
    private Handler handler = null;
    
    public SortTask( Handler handler )
    {
        this.handler = handler;
    }
    
    @Override
    protected final Object doInBackground( Object[] params )
    {
        // Published before the sort starts, so the handler hears of it on the main thread while
        // the sort may still be running.
        publishProgress( new Integer[] { 1 } );
        aq.a( "sort" );
        // Sorts repository data held in static state, on the background thread.
        OrderRepository.sortProducts();
        return "ok";
    }
    
    @Override
    protected final void onPostExecute( Object result )
    {
        if ( handler != null )
        {
            Message msg = new Message();
            msg.what = 1;
            // Always the literal "ok"; the doInBackground result is not read.
            msg.obj = "ok";
            msg.setTarget( handler );
            msg.sendToTarget();
        }
    }
    
    @Override
    protected final void onProgressUpdate( Object[] params )
    {
        // Only 1 is ever published here, so this always sends what=2.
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
