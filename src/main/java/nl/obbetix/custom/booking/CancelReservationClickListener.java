/*
 * Asks the user to confirm before the whole reservation is thrown away.
 */
package nl.obbetix.custom.booking;

import android.app.AlertDialog;
import android.view.View;

import nl.obbetix.res.Constants;

final class CancelReservationClickListener implements View.OnClickListener {
    final ReservationView owner;

    CancelReservationClickListener(ReservationView reservationview) {
        super();
        owner = reservationview;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is not cancelable, so the user must pick an answer. "Ja" clears the views and
        // restarts through ConfirmCancelListener, and "Nee" only closes the dialog through
        // DismissCancelListener.
        AlertDialog alertdialog = (new AlertDialog.Builder(owner.context)).setMessage("Alle producten worden verwijderd.")
                .setTitle("Weet u zeker dat u de reservering wilt annuleren?").
                setCancelable(false)
                .setPositiveButton("Ja", new ConfirmCancelListener(this))
                .setNegativeButton("Nee", new DismissCancelListener(this)).create();
        // The icon is set on the built dialog rather than through the builder, before it is shown.
        alertdialog.setIcon(Constants.alertIcon);
        alertdialog.show();

    }
}
