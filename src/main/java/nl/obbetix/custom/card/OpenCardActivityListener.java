/*
 * Opens the full-screen card activity, passing the widget's app names, base URL and image URL as
 * extras.
 */
package nl.obbetix.custom.card;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class OpenCardActivityListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view) {
        Intent cardIntent = new Intent(CardWidget.appContext, CardFullActivity.class);

        cardIntent.putExtra("_appFullAppName", CardWidget.appFullName);
        cardIntent.putExtra("_appName", CardWidget.appName);
        cardIntent.putExtra("_baseUrl", CardWidget.baseUrl);
        cardIntent.putExtra("_imageUrl", CardWidget.imageUrl);
        ((Activity) CardWidget.appContext).startActivity(cardIntent);
    }
}
