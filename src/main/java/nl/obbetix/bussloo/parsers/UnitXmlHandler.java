/*
 * Receives SAX events for the whole application document and splits them per unit: each unit or
 * portal tag gets a parser from UnitParserFactory, which is added to the units list, and later
 * element and text events are forwarded to it until the unit closes. Forwarding depends on the
 * shared currentUnit and inUnit fields, so only one unit receives events at a time; the list is
 * rebuilt on each startDocument.
 */
package nl.obbetix.bussloo.parsers;

import android.util.Log;

import java.util.ArrayList;

import nl.obbetix.base.ContentXmlHandler;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/*
 * This is the main content parser.
 * It parses the units from the xml content
 * and lets unit specific parsers handle the unit content.
 */
public final class UnitXmlHandler extends DefaultHandler {

	// Variables for the units
	private ArrayList units;
	private ContentXmlHandler currentUnit;

	private boolean inUnit = false;

	public ArrayList getUnits(){
		return units;
	}

	@Override
	public void startDocument(){
		units = new ArrayList();
	}

	@Override
	public void endDocument() {
		for(int i=0; i<units.size(); i++) {
			// Every entry is cast to ContentXmlHandler, which holds because only factory results
			// are ever added.
			Log.d("lol", " "+((ContentXmlHandler) units.get(i)).getName());
		}
	}

	@Override
	public void startElement(String uri, String name, String qName, Attributes atts) {

		if (name.equals("unit")) {
			// When we are starting a new unit we know we are in an unit
			inUnit = true;
			// The name of the unit
			String unitName = atts.getValue("name");

			// Get the right parser for this unit
			String type = atts.getValue("type"); 
			// A missing or non-numeric id or menu_id makes parseInt throw NumberFormatException,
			// which ends the whole parse.
			int id = Integer.parseInt(atts.getValue("id"));
            int menu_id = Integer.parseInt(atts.getValue("menu_id"));
			String activeDeal = atts.getValue("activedeal");
			currentUnit = UnitParserFactory.createUnitParser(type,id,menu_id,unitName,activeDeal);
			if (currentUnit != null) {
				// Add the unit to our current unit list
				units.add(currentUnit);	
			}

		} else if (name.equals("portal")) {
			// A portal is added like a unit but does not set inUnit, so its child tags reach its
			// parser only while an enclosing unit is still open.
			String type = atts.getValue("type"); 
			int id = Integer.parseInt(atts.getValue("id"));
            int menu_id = Integer.parseInt(atts.getValue("menu_id"));
			String title = atts.getValue("name");
			String activeDeal = atts.getValue("activedeal");
			currentUnit = UnitParserFactory.createUnitParser(type,id,menu_id,title,activeDeal);
			if (currentUnit != null) {
				// Add the unit to our current unit list
				units.add(currentUnit);	
			}

		} else if (inUnit && currentUnit != null) {
			// Let the unit parser handle it
			currentUnit.startTag(name, atts);
		}
	}

	@Override
	public void endElement(String uri, String name, String qName) {
		if (name.equals("unit")) {
			inUnit = false;
			currentUnit = null;

		} else if (inUnit && currentUnit != null) {
			// Let the unit parser handle it
			currentUnit.endTag(name);
		}
	}

	@Override
	public void characters(char ch[], int start, int length) {
		if (inUnit && currentUnit != null) {
			// Let the unit parser handle it
			currentUnit.characters(ch, start, length);
		}	
	}
}
