/*
 * Maps a unit's type string to a new parser for that unit and passes on the id, menu id and name
 * from the unit's attributes. UnitXmlHandler calls it for every unit or portal tag and keeps only
 * non-null results, so returning null is how an unknown type is left out of the unit list.
 */
package nl.obbetix.bussloo.parsers;

import android.util.Log;

import nl.obbetix.base.ContentXmlHandler;

public final class UnitParserFactory {

	// Helper method to get the correct parser for a unit type
	public static ContentXmlHandler createUnitParser(String type, int id, int menu_id, String name, String activeDeal) {
		ContentXmlHandler newXmlParser;
		// App content unit
		if (type.equals("content")){
			newXmlParser = new nl.obbetix.bussloo.units.ContentUnitParser(id,menu_id,name);
		}
		// App home screen unit
		else if (type.equals("home")){
			newXmlParser = new nl.obbetix.custom.deal.HomeXmlHandler(id,menu_id,name, activeDeal);
		}
		// App graphics unit
		else if (type.equals("graphics")){
			newXmlParser = new nl.obbetix.bussloo.units.GraphicsUnitParser(id,menu_id,name);
		}
		else if (type.equals("videos")){
			// App video's unit
			newXmlParser = new nl.obbetix.bussloo.units.VideosUnitParser(id,menu_id,name);
		}
		// App contact unit
		else if (type.equals("contacts")){
			newXmlParser = new nl.obbetix.bussloo.units.ContactsUnitParser(id,menu_id,name);
		}
		// App pdfs unit
		else if (type.equals("pdfs")){
			newXmlParser = new nl.obbetix.pdf.PdfData(id,menu_id,name);
		}
		// Hexon 
		else if (type.equals("hexon")){
			newXmlParser = new nl.obbetix.custom.parsing.hexon.HexonContentParser(id,menu_id,name);
		}
		// Planit Plan
		else if (type.equals("planitplan")){
			newXmlParser = new nl.obbetix.custom.planit.parser.PlanitContentHandler(id,menu_id,name);
		}
		// Card
		else if (type.equals("card")){
			newXmlParser = new nl.obbetix.custom.card.CardXmlHandler(id,menu_id,name);
		}
		// Dummy unit
		else if (type.equals("dummy")){
			newXmlParser = new nl.obbetix.custom.booking.UnitXmlParser(id,menu_id,name);
		}
		else {
			// An unknown type yields null plus a warning rather than an exception, so the rest of
			// the document still parses.
			newXmlParser = null;
			Log.w("ObbeTix", "UnitParserFactory createUnitParser no unit found... Type: "+type+ " Name: "+name+" Is there a new unit that is not added to the UnitParserFactory?");
		}
		return newXmlParser;
	}
}
