/*
 * Runs one request/reply exchange over a new TCP socket on a background thread. The request is
 * written as request.getBytes(), which uses the platform default charset, and the reply is decoded
 * as ISO-8859-1 with its lines joined without separators. Handler messages arrive as what=2 for
 * each reply line after the first, one message with what 0 after the socket closes without error,
 * then the final what=1.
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

/**
 * Sends one request string and reads the reply until the server closes the connection. The reply,
 * or "exception" when the request failed, reaches the handler as what=1.
 */
public final class SocketRequestTask extends AsyncTask
{
    private Handler handler = null;
    private String host = null;
    private int port = 0;
    private String request = null;
    private String response = null;
    
    /**
     * No line terminator is appended; the bytes sent are exactly request.getBytes().
     */
    public SocketRequestTask( Handler handler, String host, int port,
        String request )
    {
        this.handler = handler;
        this.host = host;
        this.port = port;
        this.request = request;
    }
    
    private String sendRequest()
    {
        boolean successful = true;
        Socket sock = null;
        OutputStream out = null;
        BufferedReader in = null;
        try
        {
            sock = new Socket( host, port );
            // A read that waits more than 30 seconds throws SocketTimeoutException, so the result
            // becomes "exception".
            sock.setSoTimeout( 30000 );
            out = sock.getOutputStream();
            in = new BufferedReader( new InputStreamReader(
                sock.getInputStream(),
                Charset.forName( "ISO-8859-1" ) ) );
            byte[] array = request.getBytes();
            out.write( array );
            
            // For a reply "OK\nDONE\n" response becomes "OKDONE" and one what=2 message is sent.
            // If the server closes without sending anything, response stays null and, since
            // nothing failed, the handler receives null.
            response = in.readLine();
            String line = null;
            while ( ( line = in.readLine() ) != null )
            {
                response += line;
                publishProgress( new Integer[] { 1 } );
            }
        }
        catch ( Exception e )
        {
            // On failure sendRequest returns "exception", which onPostExecute sends instead of a
            // null or partial reply.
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
                // progress 100 marks a completed request
                publishProgress( new Integer[] { 100 } );
            }
            catch ( Exception e )
            {
                // A failure while closing also turns an already complete reply into "exception".
                successful = false;
            }
        }
        if ( successful )
        {
            return response;
        }
        else
        {
            return "exception";
        }
    }
    
    @Override
    protected final Object doInBackground( Object[] params )
    {
        return sendRequest();
    }
    
    @Override
    protected final void onPostExecute( Object result )
    {
        if ( handler != null )
        {
            Message msg = new Message();
            msg.what = 1;
            // The value returned by doInBackground: the reply, or "exception" when the request
            // failed.
            msg.obj = result;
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
        // Progress 1 gives what=2; progress 100 leaves the new Message's what at its default 0, so
        // the completion message carries what 0.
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
