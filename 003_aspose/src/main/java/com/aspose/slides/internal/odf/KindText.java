/*
 * Reads an element with a text:kind attribute and character content, converting the kind through
 * KindConverter when reading and again when writing. Child elements are skipped, and text,
 * whitespace and significant whitespace pieces are joined into one string that writeTo emits after
 * the attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class KindText extends ElementReader {
    public KindText(XmlReader r) {
        initialize();
        readAttributes(r, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    // KindConverter.parse turns the attribute string into the int kind;
                    // KindConverter.format turns it back into a string in writeTo.
                    kind = KindConverter.parse(value);
                    return true;
                }
                return false;
            }
        });
        // For a self-closing element, kind keeps its parsed or default value and text stays unset.
        if (r.isEmptyElement())
            return;
        String startTag = r.getName();
        // After skipElement sets read, the loop condition checks isEof instead of calling
        // hasNextNode, so the node skipElement moved to is not passed over.
        boolean read = false;
        // node types: 1 element, 3 text, 13 whitespace, 14 significant whitespace, 15 end element
        while ((read && !r.isEof() || r.hasNextNode()) && !(r.getNodeType() == XmlNodeType.EndElement
                && StringExtensions.equalsName(r.getName(), startTag))) {
            read = false;
            if (r.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(r.getName())) {
                default:
                    // No child element is kept; every one is skipped.
                    r.skipElement();
                    read = true;
                    continue;
                }
            } else if (r.getNodeType() == XmlNodeType.Text || r.getNodeType() == XmlNodeType.Whitespace
                    || r.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // Pieces are joined in order, so text on both sides of a skipped child ends up in
                // one string.
                text = StringExtensions.concat(text, r.getValue());
            }
        }
    }

    public KindText() {
        initialize();
    }

    private static final NameIndex attributeNames = new NameIndex("text:kind");
    private int kind;
    private String text;

    private void initialize() {
        // kind starts at 0, which writeTo formats when no text:kind attribute was read.
        kind = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader w, String localName) {
        w.writeAttribute(prefix, localName, null);
        // Unlike the optional attributes of the field classes here, text:kind is written
        // unconditionally, so an element read without it gains one on output.
        w.writeUriAttribute("text:kind", KindConverter.format(kind));
        if (text != null) {
            w.writeText(text);
        }
        w.writeEndElement();
    }
}
