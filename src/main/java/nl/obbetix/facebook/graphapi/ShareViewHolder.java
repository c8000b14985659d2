package nl.obbetix.facebook.graphapi;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of the share screen.
 */
final class ShareViewHolder
{
	Button closeButton;
	Button shareButton;
	EditText commentInput;
	TextView messageText;
	ImageView pictureView;
	RelativeLayout pictureLayout;
	LinearLayout detailsLayout;
	ImageView thumbnailView;
	TextView nameText;
	TextView captionText;
	ImageView iconView;
	TextView viaText;
}
