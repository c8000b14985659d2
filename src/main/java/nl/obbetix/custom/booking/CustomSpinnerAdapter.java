/*
 * Array adapter whose closed-spinner view shows its text at size 16 in black. The cast assumes the
 * item layout's root is a TextView. Drop-down rows keep the default look, because only getView is
 * overridden.
 */
package nl.obbetix.custom.booking;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class CustomSpinnerAdapter extends ArrayAdapter {
	final ReservationView owner;
	
	CustomSpinnerAdapter(ReservationView owner, Context context, int resource, String[] objects) {
		super(context, resource, objects);
		this.owner = owner;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		((TextView) view).setTextSize(16);
		((TextView) view).setTextColor(Color.BLACK);
		return view;
	}

}
