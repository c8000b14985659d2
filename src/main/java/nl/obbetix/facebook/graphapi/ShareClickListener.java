package nl.obbetix.facebook.graphapi;

import android.view.View;

/**
 * Posts the shown item to the feed, with the typed comment as the message.
 */
final class ShareClickListener implements View.OnClickListener
{
	final FacebookShareActivity activity;
	final ShareViewHolder holder;

	ShareClickListener(FacebookShareActivity activity, ShareViewHolder holder)
	{
		this.activity = activity;
		this.holder = holder;
	}

	public void onClick(View v)
	{
		activity.helper.postToFeed(activity.title, activity.link, activity.message, activity.picture,
				holder.commentInput.getText().toString());
	}
}
