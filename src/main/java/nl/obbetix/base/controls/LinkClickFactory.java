/*
 * Each listener keeps the context and link. On every click it starts a view intent for the parsed
 * URI, and the system chooses the app that opens it.
 */
package nl.obbetix.base.controls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/*
 * Click listeners that open a link in the browser.
 */
public final class LinkClickFactory {

	private LinkClickFactory() {
	}

	public static View.OnClickListener create(final Context context, final String link) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
			}
		};
	}
}
