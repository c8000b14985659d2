/*
 * Passes its three constructor values, together with a fixed handler name, to ContentXmlHandler.
 * Each of its three SAX callbacks does nothing with what it receives.
 */
package nl.obbetix.custom.booking;

import org.xml.sax.Attributes;

import nl.obbetix.base.ContentXmlHandler;

public final class UnitXmlParser extends ContentXmlHandler {
    public UnitXmlParser(int i, int j, String s)
    {
        super(i, j, s, "DimmBizzUnitParser");
    }

    @Override
    public final void onEndElement(String s)
    {
    }

    @Override
    public final void onStartElement(String s, Attributes attributes)
    {
    }

    @Override
    public final void onCharacters(char ac[], int i, int j)
    {
    }
}
