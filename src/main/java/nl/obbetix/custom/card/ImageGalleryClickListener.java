/*
 * Opens the widget's card image in the photo viewer, choosing between a stored file and a remote
 * image.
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
 * A valid card passes its image value directly and marks it as stored. Otherwise a remote URL is
 * built from the image base URL, the image path resource and the image name.
 */
final class ImageGalleryClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v) {
		List imagesUrlList = new ArrayList();
		List al = new ArrayList();
		al.add("1 van 1");
		al.add("temp1");
		Boolean storedImage = false;
		if (CardWidget.getCardData().isValid()) {
			al.add(CardWidget.getCardData().getImage());
			storedImage = true;
		} else al.add(CardWidget.imageUrl + CardWidget.appContext.getResources().getString(ResStrings.imagePath) + CardWidget.getCardData().getImage());

		// A single entry list is wrapped in an outer list and placed in a Bundle, with gallery
		// index 0 selecting it.
		imagesUrlList.add(al);
		Intent i = new Intent(CardWidget.appContext, ImageShowActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("imagesurllist", (Serializable)imagesUrlList);
		i.putExtra("galleryindex", 0);
		i.putExtra("bundleimages", bundle);
		i.putExtra("showSharedButton", false);
		i.putExtra("storedImage", storedImage);
		// Starting from a context that may not be an Activity requires the new-task flag.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		CardWidget.appContext.startActivity(i);
	}
}
