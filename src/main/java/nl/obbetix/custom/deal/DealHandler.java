/*
 * Applies the results of background deal work on the handler's thread, dispatching on msg.what.
 * Code 1 carries a PeriodInfo to display. Code 2 carries a scanned card, 3 a redeem result list
 * and 4 a downloaded deal image. All shared state lives in static members of DealCardView, and the
 * loading flag is cleared for every message.
 */
package nl.obbetix.custom.deal;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import nl.obbetix.res.ResStrings;
import nl.obbetix.base.AppConfigReader;
import nl.obbetix.base.BitmapLoader;
import nl.obbetix.custom.card.model.CardItem;
import nl.obbetix.custom.card.model.CardModel;

final class DealHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        // The loading flag is cleared before dispatch, so it also goes off for codes the handler
        // does not act on.
        DealCardView.setLoading(false);

        // Code 1 sits in its own if, apart from the chain below, so a message matching none of 2,
        // 3 or 4 ends with no further effect.
        if (msg.what == 1) {
            DealCardView.setCurrentDeal((PeriodInfo) msg.obj);
            DealCardView.showDeal();
        }

        if (msg.what == 2) {
            CardModel card = (CardModel) msg.obj;

            // Only a card that is valid and not yet used gets the app id, is saved in the app
            // config under "validCardModel" and is confirmed with a long toast. Any other card
            // shows its own message in an error dialog that cannot be cancelled.
            if (card.isValid() && !card.isUsed()) {
                DealCardView.cardModel = card;
                DealCardView.cardModel.setAppId(DealCardView.appId);
                AppConfigReader.save(DealCardView.context, "validCardModel", "validCardModel",
                        DealCardView.cardModel.serialize());
                Toast.makeText(DealCardView.context,
                        DealCardView.context.getString(ResStrings.cardSaved),
                        Toast.LENGTH_LONG).show();
                DealCardView.showCardSaved();
            }else {
                new AlertDialog.Builder(DealCardView.context).setTitle("Error")
                        .setMessage(card.getMessage())
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogDismissListener(this)).show();
            }
        } else if (msg.what == 3) {
            ArrayList items = (ArrayList) msg.obj;

            // Only the first CardItem in the list is read. On failure its message is shown, and on
            // success its key is stored as true in the preferences.
            if (!((CardItem) items.get(0)).isSuccess()) {
                new AlertDialog.Builder(DealCardView.context).setTitle("Error")
                        .setMessage(((CardItem) items.get(0)).getMessage())
                        .setCancelable(false)
                        .setPositiveButton("OK", new RedeemFailedListener(this)).show();
            } else {
                DealCardView.prefsEditor.putBoolean(((CardItem) items.get(0)).getKey(), true);
                // commit writes synchronously before the flipper goes back to child 0 and
                // DealCardView.isDealUsed runs, so the used flag is already stored at that point.
                DealCardView.prefsEditor.commit();
                DealCardView.screenFlipper.setDisplayedChild(0);
                DealCardView.isDealUsed();
            }
        }else if (msg.what == 4) {
            // A null bitmap from ImageLoadTask is ignored, so the icon keeps its previous image.
            if (msg.obj != null) {
                DealCardView.iconView.setImageBitmap((Bitmap) msg.obj);
                // The file copy is made only when external storage is mounted, as deal.png in the
                // external cache dir. Its path then goes into DealCardView.imagePath, and without
                // mounted storage imagePath is left unchanged.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String tempImageDir = DealCardView.context.getExternalCacheDir().toString();
                    File file = new File(tempImageDir, "deal.png");
                    DealCardView.imagePath = BitmapLoader.saveToFile((Bitmap) msg.obj, file);

                }
            }
        }
    }
}
