/*
 * Collects the text inside content elements through the start, end and character hooks of
 * ContentXmlHandler, passing "hexon" to the superclass constructor. The flag makes onCharacters
 * keep text only between a content start and end tag. Text from several content elements is joined
 * without a separator. getContent returns the joined text, which is empty if no content element
 * occurred.
 */
package nl.obbetix.custom.parsing.hexon;

import nl.obbetix.base.ContentXmlHandler;

import org.xml.sax.Attributes;

public final class HexonContentParser extends ContentXmlHandler {

    private boolean inContent = false;

    private String content;

    public HexonContentParser(int id, int menuId,
            String name) {
        super(id, menuId, name, "hexon");
        this.content = "";
    }

    @Override
    public final void onEndElement(String iLocalName) {
        if (iLocalName.equals("content")) {
            this.inContent = false;
        }
    }

    @Override
    public final void onStartElement(String iLocalName,
            Attributes iAtts) {
        if (iLocalName.equals("content")) {
            this.inContent = true;
        }
    }

    @Override
    public final void onCharacters(char[] ch, int start, int length) {
        if (this.inContent == true) {
            this.content += new String(ch, start, length);
        }
    }

    public final String getContent() {
        return this.content;
    }
}
