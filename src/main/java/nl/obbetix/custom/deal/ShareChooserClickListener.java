/*
 * Opens a dialog that lists the share_options resource entries and passes the tapped index to
 * ShareOptionListener, which reaches this owner for the email share. The order of share_options
 * must match the indexes that listener handles: 0, 1 and 2.
 */
package nl.obbetix.custom.deal;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import nl.obbetix.R;

final class ShareChooserClickListener implements View.OnClickListener {
    final DealCardView owner;

    ShareChooserClickListener(DealCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CharSequence[] items = owner.getResources().getTextArray(R.array.share_options);

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(
                DealCardView.context, android.R.layout.simple_spinner_dropdown_item,
                items);

        AlertDialog.Builder builder = new AlertDialog.Builder(DealCardView.context);

        builder.setTitle(DealCardView.context.getString(R.string.share_title));
        builder.setAdapter(adapter, new ShareOptionListener(this));
        builder.show();
    }
}
