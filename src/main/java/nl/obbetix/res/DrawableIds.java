package nl.obbetix.res;

import nl.obbetix.bussloo.R;

// Names of drawables used by the news views.
public final class DrawableIds {
	public static final int read_more = R.drawable.read_more;

	private DrawableIds() {
	}
}
