/*
 * Handles a tap on a product row. An unselected ProductOption shows its description and moves
 * forward a page. A selected one opens a cancel prompt instead. The prompt has a confirm button
 * only when the CANCEL_ALLOWED setting parses as true. Its "no" button is always present and just
 * closes it.
 */
package nl.obbetix.custom.booking;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import nl.obbetix.res.ResStrings;
import nl.obbetix.res.Constants;
import nl.obbetix.res.Settings;
import nl.obbetix.custom.checkout.model.ProductOption;

final class ProductItemClickListener implements AdapterView.OnItemClickListener {
	final ReservationView owner;
	private final ArrayList items;

	ProductItemClickListener(ReservationView owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// parseBoolean is true only for "true" in any letter case; any other text means no confirm
		// button.
		Boolean cancelableOrder = Boolean.parseBoolean(owner.context.getResources().getString(
				Settings.CANCEL_ALLOWED));		

		final ProductOption product = (ProductOption) items.get(position);
		if (!product.isSelected()) {
			owner.showDescription(product);
			owner.showNextPage();
		} else {

			// The message template is filled with the cancel-item text as its argument.
			String message = String.format(owner.context.getString(ResStrings.CANCEL_MESSAGE),
					owner.context.getString(ResStrings.CANCEL_ITEM));

			final AlertDialog alertDialog = new AlertDialog.Builder(owner.context).create();
			alertDialog.setMessage(message);

					// Without this button the prompt offers only "no", so the item cannot be
					// cancelled from this dialog.
					if (cancelableOrder) {
						alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
								owner.context.getResources().getString(ResStrings.CONFIRM),
								new CancelConfirmClickListener(this));
					}
				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
						owner.context.getResources().getString(ResStrings.NO),
						new NoopDialogClickListener(this));

				alertDialog.setIcon(Constants.alertIcon);
				alertDialog.setTitle(owner.context.getResources().getString(ResStrings.CANCEL_TITLE));
				alertDialog.show();

			}
	
	}

}
