/*
 * Reads one integer from an element's w_Val attribute, skips any children, and writes the value
 * back as a w:val attribute; with no such attribute, or through the empty constructor, the value
 * stays zero and is still written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PositionElement extends ElementReader {

    private int value;

    private static final NameIndex ATTR_NAMES = new NameIndex(
            "w_Val"
    );

    public PositionElement(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String ns, String name) {
                // The first handler argument is the attribute key looked up in ATTR_NAMES and the
                // second is its text; any key other than index 0 makes the handler return false.
                switch (ATTR_NAMES.indexOf(ns)) {
                    case 0 : {
                        value = NumberParser.parseInt(name);
                        return true;
                    }
                    default : {
                        return false;
                    }
                }
            }
        });
        skipChildren(reader);
    }

    public PositionElement() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(prefix, ns, null);
        writer.writeUriAttribute("w:val", NumberParser.format(value));
        writer.writeEndElement();
    }
}
