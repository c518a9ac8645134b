/*
 * Reads a text-bearing element: its xml:space attribute as an XmlSpaceType code, and the value of
 * its first content node as the text. writeTo writes xml:space only for a nonzero code, then the
 * text, then closes the element. setText and setSpacePreserve let callers build an element without
 * a reader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextSpaceElement extends ElementReader {
    public TextSpaceElement(final XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        TextSpaceElement.this.spacePreserve = XmlSpaceType.parse(value);
                        return true;
                }
                return false;
            }
        });
        // An empty element has no content node, so text stays null. Reading on would move the
        // reader past the element.
        if (reader.isEmptyElement()) {
            return;
        }
        // Only the first child node is taken. One read moves onto the content, and getValue
        // returns its text, for example "a b" for an element holding "a b". The reader is left on
        // that node, and no skipChildren follows as it does in the other elements.
        reader.read();
        text = reader.getValue();
    }

    public TextSpaceElement() {
        resetDefaults();
    }

    private void resetDefaults() {
        spacePreserve = 0;
    }

    private int spacePreserve;
    private String text;

    /**
     * The text of the element; null for an empty element.
     */
    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    /**
     * The xml:space code (XmlSpaceType); 0 leaves the attribute out.
     */
    public void setSpacePreserve(int value) {
        spacePreserve = value;
    }

    @Override
    public void writeTo(String outerPrefix, UriMappingXmlReader writer, String xmlns) {
        writer.writeAttribute(outerPrefix, xmlns, null);
        if (spacePreserve != 0) {
            writer.writeUriAttribute("xml:space", XmlSpaceType.format(spacePreserve));
        }
        writer.writeString(text);
        writer.writeEndElement();
    }

    private final static NameIndex attributeNames = new NameIndex(
            "xml_Space");
}
