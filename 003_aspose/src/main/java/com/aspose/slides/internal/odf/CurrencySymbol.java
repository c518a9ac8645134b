/*
 * Reads a currency-symbol style element into its number:language and number:country attributes
 * plus its accumulated character content, and writes the same data back out. The constructor first
 * consumes the attributes through readAttributes. It then walks the element's content itself,
 * joining every text-like node and skipping any child element whole, until it reaches this
 * element's end tag. writeTo emits only the attributes that were set, then the text, then the
 * closing tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CurrencySymbol extends ElementReader {
    private String language;
    private String country;
    /**
     * Character content joined from every text-like node; stays null when the element is empty or
     * holds no such node, and writeTo then writes no text.
     */
    private String text;
    private static final NameIndex ATTRIBUTES = new NameIndex("number:language", "number:country");

    public CurrencySymbol(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (ATTRIBUTES.indexOf(name)) {
                case 0:
                    language = value;
                    return true;
                case 1:
                    country = value;
                    return true;
                default:
                    return false;
                }
            }
        });
        // An empty element has no content and no end tag, so looping here would consume nodes that
        // belong to the parent.
        if (reader.isEmptyElement())
            return;
        // Remembered so that only this element's own end tag stops the loop; end tags of other
        // names are passed over.
        String startName = reader.getName();
        // after skip() the reader already stands on the next node, so no further moveNext() is needed
        for (boolean moveNext = false; (moveNext && !reader.isEof()) || reader.moveNext(); ) {
            moveNext = false;
            // node types: 1 element, 3 text, 4 CDATA, 13 whitespace, 14 significant whitespace, 15 end element
            if (reader.getNodeType() == XmlNodeType.SignificantWhitespace || reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.CDATA
                    || reader.getNodeType() == XmlNodeType.Whitespace)
                text = StringExtensions.concat(text, reader.getValue());
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.isSame(reader.getName(), startName))
                break;
            else if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element, whatever its name,
                // is skipped whole and none of its content reaches text.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    // reader.isEof() in the loop condition ends the walk when skip() ran to the
                    // end of input; otherwise the node after the skipped element is examined
                    // without advancing.
                    moveNext = true;
                    break;
                }
            }
        }
    }

    public CurrencySymbol() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Paired with the writeEndElement call at the end, so the attributes and text written in
        // between belong to this element.
        writer.writeAttribute(prefix, name, null);
        if (language != null) {
            // Binds the prefix odftext to the text namespace only when that namespace cannot yet
            // be resolved, then writes the attribute.
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:language", language);
        }
        if (country != null) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:country", country);
        }
        if (text != null)
            writer.writeText(text);
        writer.writeEndElement();
    }
}
