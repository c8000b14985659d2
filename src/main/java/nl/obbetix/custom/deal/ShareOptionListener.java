/*
 * Runs the share picked in the options dialog. Index 0 posts through FacebookButton, index 1 sends
 * product and price with the local image file through TwitterManager, and index 2 hands over to
 * DealCardView.shareByEmail. Any other index does nothing.
 */
package nl.obbetix.custom.deal;

import android.content.DialogInterface;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import nl.obbetix.R;
import nl.obbetix.facebook.FacebookButton;
import nl.obbetix.twitter.TwitterManager;

/**
 * Needs a non-null current deal with a non-null price and a non-empty period. An empty price
 * leaves out the price text.
 */
final class ShareOptionListener implements DialogInterface.OnClickListener {
    final ShareChooserClickListener parentListener;

    ShareOptionListener(ShareChooserClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {

        SimpleDateFormat sdf = new SimpleDateFormat(
                "EE dd-MM-yyyy HH:mm", Locale.ENGLISH);
        // The image URL is baseUrl + deal_image_path + the deal's image name; it is built before
        // the choice, so any tap needs a non-null image name.
        String shareDealUrl = DealCardView.baseUrl.concat(
                DealCardView.context.getResources().getString(R.string.deal_image_path)
                        .concat(DealCardView.getCurrentDeal().getImage()));

        if (item == 0) {

            String price = "";
            String period = "";

            if (!DealCardView.getCurrentDeal().getPrice().equals("")) {
                // Example: price "10" gives "  Prijs: 10", which is appended after the product
                // name and a space.
                price = "  Prijs: ".concat(DealCardView.getCurrentDeal().getPrice());
            }

            FacebookButton facebookButton = new FacebookButton(DealCardView.context);

            period = DealCardView.getCurrentDeal().getPeriod().substring(0, 1)
                    .toUpperCase(Locale.ENGLISH) + DealCardView.getCurrentDeal().getPeriod().substring(1);

            // Passes product plus price, "Deze deal loopt tot: " plus the formatted end date, the
            // description and the image URL, with null in the first and fifth positions.
            facebookButton.share( null, DealCardView.getCurrentDeal().getProductName()
                    .concat(" ").concat(price), "Deze deal loopt tot: ".concat(sdf.format(DealCardView.getCurrentDeal().getEndDate())), DealCardView.getCurrentDeal().getDescription(), null, shareDealUrl);

        } else if (item == 1) {

            shareDealUrl = DealCardView.baseUrl.concat(
                    DealCardView.context.getResources().getString(R.string.deal_image_path)
                            .concat(DealCardView.getCurrentDeal().getImage()));

            File image = new File( DealCardView.imagePath);

            String price = "";

            if (!DealCardView.getCurrentDeal().getPrice().equals("")) {
                price = " \u00d4\u00f8\u03a9 Prijs: ".concat(DealCardView.getCurrentDeal().getPrice());
            }

            String period = DealCardView.getCurrentDeal().getPeriod().substring(0, 1)
                    .toUpperCase(Locale.ENGLISH) + DealCardView.getCurrentDeal().getPeriod().substring(1);

            TwitterManager tm = TwitterManager.getInstance();
            tm.share( image, DealCardView.getCurrentDeal().getProductName()
                    .concat(" ").concat(price));

        } else if (item == 2) {
            // The owner is passed so that shareByEmail can read the app name and key from its
            // resources.
            DealCardView.shareByEmail(parentListener.owner);
        }
    }
}
