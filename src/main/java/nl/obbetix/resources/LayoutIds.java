package nl.obbetix.resources;

import nl.obbetix.bussloo.R;

// Layout names used by the news views.
public final class LayoutIds {
	public static final int news_container = R.layout.news_container;
	public static final int news_list = R.layout.news_list;
	public static final int news_row = R.layout.news_row;
	public static final int news_row_tablet = R.layout.news_row_tablet;
	public static final int web_view_page = R.layout.web_view_page;

	private LayoutIds() {
	}
}
