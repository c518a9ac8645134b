/*
 * Reads an element with an optional text:label attribute and character content, then writes back
 * the label if one was read, followed by the text. Child elements are skipped, and text,
 * whitespace and significant whitespace nodes are joined into one string. There is no initialize
 * step: both fields start null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LabelElement extends ElementReader {
    public LabelElement(XmlReader r) {
        // label and text stay null unless an attribute or content sets them, and writeTo omits
        // each null value.
        readAttributes(r, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    // The value is kept as the raw string with no conversion.
                    label = value;
                    return true;
                }
                return false;
            }
        });
        // A self-closing element leaves text null, so no text is written.
        if (r.isEmptyElement())
            return;
        String startTag = r.getName();
        // read marks that skipElement has just moved the reader. The next loop test then uses
        // isEof rather than hasNextNode, so the node reached by skipElement is examined next.
        boolean read = false;
        // node types: 1 element, 3 text, 13 whitespace, 14 significant whitespace, 15 end element
        while ((read && !r.isEof() || r.hasNextNode()) && !(r.getNodeType() == XmlNodeType.EndElement
                && StringExtensions.equalsName(r.getName(), startTag))) {
            read = false;
            if (r.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(r.getName())) {
                default:
                    // The switch has only a default, so every child element is skipped.
                    r.skipElement();
                    read = true;
                    continue;
                }
            } else if (r.getNodeType() == XmlNodeType.Text || r.getNodeType() == XmlNodeType.Whitespace
                    || r.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // Text and whitespace pieces are joined in document order into one string.
                text = StringExtensions.concat(text, r.getValue());
            }
        }
    }

    /**
     * Creates an element with no label and no text; writeTo then writes only its start and end.
     */
    public LabelElement() {
    }

    private static final NameIndex attributeNames = new NameIndex("text:label");
    private String label;
    private String text;

    @Override
    public void writeTo(String prefix, UriMappingXmlReader w, String localName) {
        w.writeAttribute(prefix, localName, null);
        // Written only if a text:label attribute was read or set.
        if (label != null)
            w.writeUriAttribute("text:label", label);
        if (text != null) {
            w.writeText(text);
        }
        w.writeEndElement();
    }
}
