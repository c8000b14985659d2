package nl.obbetix.pdf;

import java.util.ArrayList;

import nl.obbetix.base.ContentXmlHandler;
import nl.obbetix.bussloo.models.ImageInfo;

import org.xml.sax.Attributes;

/*
 * Parser of the pdfs unit: <page id=".." subtitle="..">file.pdf</page>, one ImageInfo per page.
 */
public final class PdfData extends ContentXmlHandler {

	private ArrayList pages;

	private ImageInfo currentPage;
	private boolean inPage = false;
	private String text = "";

	public PdfData(int id, int menu_id, String name) {
		super(id, menu_id, name, "pdf");

		pages = new ArrayList();
	}

	@Override
	public void endTag(String name) {
		if (name.equals("page")) {
			inPage = false;
			currentPage.setText(this.text.trim());
			this.text = "";
			pages.add(currentPage);
			currentPage = null;
		}
	}

	@Override
	public void startTag(String name, Attributes atts) {
		if (name.equals("page")) {
			inPage = true;
			currentPage = new ImageInfo(Integer.parseInt(atts.getValue("id")), atts.getValue("subtitle"));
		}
	}

	@Override
	public void characters(char ch[], int start, int length) {
		if (inPage) {
			this.text = this.text + new String(ch, start, length);
		}
	}

	public ArrayList getPages() {
		return pages;
	}
}
