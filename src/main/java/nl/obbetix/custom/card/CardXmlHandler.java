/*
 * Registers a content handler for the "card" tag whose three parse callbacks do nothing, so the
 * XML content it receives has no effect here.
 */
package nl.obbetix.custom.card;

import org.xml.sax.Attributes;

import nl.obbetix.base.ContentXmlHandler;

public final class CardXmlHandler extends ContentXmlHandler
{
    public CardXmlHandler(int appId, int pageId, String contentUrl) {
        super(appId, pageId, contentUrl, "card");
    }

    @Override
    public final void startTag(String tagName, Attributes attributes) {
    }

    @Override
    public final void endTag(String tagName) {
    }

    @Override
    public final void text(char[] ch, int start, int length) {
    }
}
