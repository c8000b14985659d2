/*
 * Shows a preview of a Facebook feed item before it is shared. onCreate reads the item as a JSON
 * string from the jsonObject extra, along with position and detail, collects the layout's views in
 * a ShareViewHolder and passes both to bindShare. bindShare copies the item's link, message, name
 * and picture into fields and hides every optional view. It then shows a cached picture or, for
 * links and videos, the name, caption and a thumbnail from Utility.imageCache. Finally it wires
 * the close and share buttons.
 */
package nl.obbetix.facebook.graphapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.obbetix.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookShareActivity extends Activity
{
	FacebookGraphHelper helper;
	/**
	 * When true, bindShare skips the large cached picture.
	 */
	boolean detail;
	int position;
	String title;
	String link;
	String message;
	String picture;

	/**
	 * A missing key leaves the matching field null instead of failing.
	 */
	private void bindShare(ShareViewHolder holder, JSONObject item)
	{
		try
		{ 
      this.link = item.getString("link");
    }
    catch (JSONException e)
    {
      this.link = null;
    }

		try
		{
			// The story text stands in when the item has no message.
			this.message = item.getString("message");
		}
		catch (JSONException e)
		{
			try
			{
				this.message = item.getString("story");
        
			}
			catch (JSONException ignored)
			{
				this.message = null;
			}
		}
		try
		{
			this.title = item.getString("name");
		}
		catch (JSONException e)
		{
      this.title = null;
		}
		try
		{
			this.picture = item.getString("picture");
		}
		catch (JSONException e)
		{
      this.picture = null;
		}
  	
  	// Every optional view starts hidden, so a view is shown only when the item has data for it.
  	holder.pictureView.setVisibility(View.GONE);
  	holder.pictureLayout.setVisibility(View.GONE);
  	holder.detailsLayout.setVisibility(View.GONE);
  	holder.thumbnailView.setVisibility(View.GONE);
  	holder.nameText.setVisibility(View.GONE);
    holder.captionText.setVisibility(View.GONE);
    
    // Truncate message
    if (message != null && message.length() >= 1000)
    {
      // Example: a 1,500-character message keeps characters 0 to 997, 998 in all.
      message = message.substring(0, 998);
      Log.v("Desc", "big");
    }
    holder.messageText.setText(message);
    
    holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.share_icon));
    holder.viaText.setText("via " + getResources().getString(R.string.share_via_name));
    
    if (!detail)
    {
    	try
    	{
    		// The large picture is looked up by object_id and appears only if it is already
    		// cached; nothing is loaded for it here.
    		if (Utility.imageCache.bitmaps.containsKey(item.getString("object_id")))
        	{
            	Bitmap bm = (Bitmap) Utility.imageCache.bitmaps.get(item.getString("object_id"));

            	int w = bm.getWidth();
            	int h = bm.getHeight();
            	// Each pass divides both sides by 1.2 with truncation until both are at most 200.
            	// Example: 600x400 passes through 500x333, 416x277, 346x230, 288x191 and 240x159,
            	// and stops at 200x132.
            	while (h > 200 || w > 200)
            	{
            		h /= 1.2;
            		w /= 1.2;
            	}

            	Bitmap resized = Bitmap.createScaledBitmap(bm, w, h, false);
            	
          		holder.pictureView.setImageBitmap(resized);
              	holder.pictureLayout.setVisibility(View.VISIBLE);
              	holder.pictureView.setVisibility(View.VISIBLE);
        	}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
    }
    
  	// Is it a link?
		try
		{
			if (item.getString("type").equals("video") || item.getString("type").equals("link"))
			{
				// Link and video items hide the large picture again, even if the cached branch
				// showed it.
				holder.pictureView.setVisibility(View.GONE);
		  	holder.pictureLayout.setVisibility(View.GONE);

				// name is required here; if it is missing, the JSONException skips the rest of
				// this block and the details stay hidden.
				String name = item.getString("name");
				
				String caption = "";
			  try
			  {
			    caption = item.getString("caption");
			  }
			  catch(JSONException e) {}
				
		  	ImageCache cache = Utility.imageCache;

		    Bitmap bm = null;

				String id = item.getString("id");
				String url = item.getString("picture");

		  	// The thumbnail cache is keyed by id, unlike the picture above, which uses object_id.
		  	bm = (Bitmap) cache.bitmaps.get(id);
		    
		    if(bm!=null)
		    {
		      cache.adapter.notifyDataSetChanged();
		    }
        else
		    {
		    		// The pending entry stops a second bind from starting another load for the
		    		// same id. With 15 or more loads running, the request waits in the queue;
		    		// otherwise activeLoads is counted up and an ImageLoadTask starts.
		    		if (!cache.pending.containsKey(id))
		    		{
		    			cache.pending.put(id, "");
              if (cache.activeLoads >= 15)
              {
                cache.queue.push(cache.new ImageLoadRunnable(id, url));
              }
              else
              {
                cache.activeLoads++;
                cache.new ImageLoadTask().execute(id, url);
              }
		    	}
       }
      
      if (bm != null)
      {
      	// Uses a fixed 140x70 size without keeping the aspect ratio; a thumbnail that finishes
      	// loading later is not shown by this call.
      	Bitmap resized = Bitmap.createScaledBitmap(bm, 140, 70, false);
      	
      	holder.thumbnailView.setImageBitmap(resized);
      	holder.thumbnailView.setVisibility(View.VISIBLE);
      }
      
		  holder.nameText.setText(name);
		  holder.nameText.setVisibility(View.VISIBLE);
      
		  holder.captionText.setText(caption);
		  holder.captionText.setVisibility(View.VISIBLE);
      
		  holder.detailsLayout.setVisibility(View.VISIBLE);
			}
		}
		catch (JSONException e) {}

		// Wired after the type check's catch, so the buttons work even when type or name is
		// missing.
		holder.closeButton.setOnClickListener(new CloseClickListener(this));
		holder.shareButton.setOnClickListener(new ShareClickListener(this, holder));
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		System.gc();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook_share);

		helper = GraphHelperProvider.getHelper();
		this.position = getIntent().getIntExtra("position", 0);
		this.detail = getIntent().getBooleanExtra("detail", false);

		String jsonObject = getIntent().getStringExtra("jsonObject");
		try
		{
			JSONObject object = new JSONObject(jsonObject);
			
			ShareViewHolder holder = new ShareViewHolder();
			holder.closeButton = (Button) findViewById(R.id.share_close);
			holder.shareButton = (Button) findViewById(R.id.share_send);		
			holder.commentInput = (EditText) findViewById(R.id.share_comment);

			holder.messageText = (TextView) findViewById(R.id.share_message);
			holder.pictureView = (ImageView) findViewById(R.id.share_picture);
			holder.pictureLayout = (RelativeLayout) findViewById(R.id.share_picture_layout);
			holder.detailsLayout = (LinearLayout) findViewById(R.id.share_details);
			holder.thumbnailView = (ImageView) findViewById(R.id.share_thumbnail);
			holder.nameText = (TextView) findViewById(R.id.share_name);
		  holder.captionText = (TextView) findViewById(R.id.share_caption);
      
      holder.iconView = (ImageView) findViewById(R.id.share_icon_view);
      holder.viaText = (TextView) findViewById(R.id.share_via);

			// If the extra is not valid JSON, the catch leaves the views unbound and the buttons
			// without listeners.
			bindShare(holder, object);
		}
		catch (JSONException e) {}		
	}
}
