package nl.obbetix.bussloo.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import nl.obbetix.base.ContentXmlHandler;
import nl.obbetix.bussloo.models.ImageInfo;
import nl.obbetix.bussloo.units.ContactsUnitParser;
import nl.obbetix.bussloo.units.ContentUnitParser;
import nl.obbetix.bussloo.units.GraphicsUnitParser;
import nl.obbetix.custom.deal.HomeXmlHandler;
import nl.obbetix.custom.parsing.dictionary.Conversion;
import nl.obbetix.custom.parsing.dictionary.DictionaryHandler;
import nl.obbetix.custom.parsing.dictionary.DictionaryWord;
import nl.obbetix.custom.parsing.hexon.HexonContentParser;
import nl.obbetix.pdf.PdfData;
import nl.obbetix.stub.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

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
		assertTrue(home.getActiveDeal());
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

	@Test
	public void aDictionaryWordEndsAtItsOwnEndTagNotAtOneContainingItsName() throws Exception {
		String xml = "<dictionary><sla><translation>lettuce</translation><prefix>de</prefix></sla>"
				+ "<post><translation>mail</translation><postfix>en</postfix></post>"
				+ "<loop><translation>walk</translation><conversion><loopt>liep</loopt></conversion></loop></dictionary>";
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		DictionaryHandler handler = new DictionaryHandler();
		factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);

		ArrayList words = handler.getEntries();
		assertEquals(3, words.size());
		DictionaryWord sla = (DictionaryWord) words.get(0);
		assertEquals("sla", sla.getName());
		assertEquals("lettuce", sla.getTranslation());
		assertEquals("de", sla.getPrefix());
		DictionaryWord post = (DictionaryWord) words.get(1);
		assertEquals("mail", post.getTranslation());
		assertEquals("en", post.getPostfix());
		DictionaryWord loop = (DictionaryWord) words.get(2);
		assertEquals("walk", loop.getTranslation());
		Conversion past = (Conversion) loop.getConversions().get(0);
		assertEquals("loopt", past.getKey());
		assertEquals("liep", past.getValue());
	}
}
