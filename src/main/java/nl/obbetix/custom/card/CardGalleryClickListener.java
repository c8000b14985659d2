/*
 * Opens the card image in the photo viewer when the full-screen card is clicked.
 */
package nl.obbetix.custom.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.obbetix.res.ResStrings;
import nl.obbetix.cb.graphics.photoviewer.ImageShowActivity;

/**
 * The viewer receives a list holding one entry list. That entry holds two fixed strings followed
 * by the image URL.
 */
final class CardGalleryClickListener implements View.OnClickListener
{
    final CardFullActivity activity;

    CardGalleryClickListener(CardFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List imagesUrlList;

        imagesUrlList = new ArrayList();

        ArrayList al;
        al = new ArrayList();
        al.add("1 van 1");
        al.add("temp1");
        // The URL is the image base URL, then the image path resource, then the card's image name.
        al.add(CardFullActivity.imageUrl.concat(activity.getApplicationContext().getResources().getString(ResStrings.imagePath).concat(CardFullActivity.cardData.getImage())));

        imagesUrlList.add(al);
        Intent i = new Intent(CardFullActivity.instance.getApplicationContext(), ImageShowActivity.class);
        Bundle bundle = new Bundle();
        // The nested list goes in a Bundle under "imagesurllist", and index 0 selects the single
        // entry.
        bundle.putSerializable("imagesurllist", (Serializable) imagesUrlList);
        i.putExtra("galleryindex", 0);
        i.putExtra("bundleimages", bundle);
        i.putExtra("showSharedButton", false);
        // The activity is started from the application context rather than an Activity, so the
        // new-task flag is required.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CardFullActivity.instance.getApplicationContext().startActivity(i);
    }
}
