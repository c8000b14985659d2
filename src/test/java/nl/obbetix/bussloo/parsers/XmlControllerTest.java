package nl.obbetix.bussloo.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;

import nl.obbetix.base.ContentXmlHandler;
import nl.obbetix.bussloo.models.ImageInfo;
import nl.obbetix.bussloo.units.ContactsUnitParser;
import nl.obbetix.bussloo.units.ContentUnitParser;
import nl.obbetix.bussloo.units.GraphicsUnitParser;
import nl.obbetix.custom.deal.HomeXmlHandler;
import nl.obbetix.custom.parsing.hexon.HexonContentParser;
import nl.obbetix.pdf.PdfData;
import nl.obbetix.stub.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlControllerTest {

	@Test
	public void everyUnitAndPortalReachesItsParserInEachOverrideForm() throws Exception {
		StandInServer.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList units = new XmlController(activity).loadUnits();

		assertEquals(11, units.size());
		for (int i = 0; i < units.size(); i++) {
			assertEquals(i + 1, ((ContentXmlHandler) units.get(i)).getId());
		}
		// startTag/endTag with onCharacters
		HomeXmlHandler home = (HomeXmlHandler) units.get(0);
		assertEquals("home.png", home.getText());
		assertTrue(home.getImageFlag());
		// startTag/endTag/characters
		assertEquals(StandInServer.baseUrl() + "feed/news.xml", ((ContentUnitParser) units.get(1)).getContent());
		ImageInfo page = (ImageInfo) ((PdfData) units.get(4)).getPages().get(1);
		assertEquals("Prijzen", page.getSubtitle());
		assertEquals("prijzen.pdf", page.getText());
		assertEquals(1, ((ContactsUnitParser) units.get(8)).getContacts().size());
		// onStartElement/onEndElement/onCharacters
		assertEquals("occasions", ((HexonContentParser) units.get(9)).getContent());
		// A portal is a unit of its type with only its attributes: its children are not parsed.
		GraphicsUnitParser portal = (GraphicsUnitParser) units.get(10);
		assertEquals("Portal", portal.getName());
		assertEquals(0, portal.getImages().size());
	}
}
