package nl.obbetix.resources;

import nl.obbetix.bussloo.R;

// View id names used by the news views.
public final class ResIds {
	public static final int flipper = R.id.flipper;
	public static final int loading_layout = R.id.loading_layout;
	public static final int progress_bar = R.id.progress_bar;
	public static final int news_list_view = R.id.news_list_view;
	public static final int news_title = R.id.news_title;
	public static final int news_description = R.id.news_description;
	public static final int web_view = R.id.web_view;
	public static final int web_overlay = R.id.web_overlay;

	private ResIds() {
	}
}
