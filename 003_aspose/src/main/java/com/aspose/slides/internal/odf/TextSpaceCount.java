/*
 * Reads an element's text:c attribute into a long that holds an unsigned 32-bit count, and writes
 * it back. The value 0xFFFFFFFF marks the attribute as absent. Both constructors set it first, and
 * writeTo leaves text:c out while that value remains. Any child content is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextSpaceCount extends ElementReader {

    // attributes
    private long spaceCount; // text:c

    // attribute names index
    private static final NameIndex attributeNames = new NameIndex("text:c");

    // load from XML
    public TextSpaceCount(XmlReader reader) {
        resetSpaceCount();

        // attributes
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0: // text:c
                        // parseLong stores the value in a long, so the whole unsigned 32-bit range
                        // fits without going negative.
                        spaceCount = parseLong(value);
                        return true;

                    default:
                        return false;
                }
            }
        });

        // content
        skipChildren(reader);
    }

    // create empty
    public TextSpaceCount() {
        resetSpaceCount();
    }

    private void resetSpaceCount() {
        // 0xFFFFFFFF marks the attribute as absent. writeTo compares only the low 32 bits, so a
        // parsed 4294967295 is also left out.
        spaceCount = 0xFFFFFFFFL; // default text:c
    }

    // write to XML
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // text:c
        if ((spaceCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("text:c", NumberParser.formatLong(spaceCount));

        writer.endElement();
    }

    // spaceCount as long type for unsigned int (nonNegativeInteger)
    public final long getSpaceCount() {
        // Returns 0xFFFFFFFF when text:c was absent or when the object was built empty.
        return spaceCount;
    }
}
