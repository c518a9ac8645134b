/*
 * Reads a sheet reference element and writes it back with the reverse conversions. Its table:name
 * is turned into an integer code by TableNameConverter, and its table:index is parsed as a long.
 * Children are skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SheetReference extends ElementReader {
    /**
     * Holds the name as a code, not as text; both constructors set it to 0 first.
     */
    private int nameCode;
    private long index;
    private static final NameIndex attributeNames = new NameIndex("table:name", "table:index");

    public SheetReference(XmlReader reader) {
        resetNameCode();
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value) {
                switch(attributeNames.indexOf(name))
                {
                case 0:
                    nameCode = TableNameConverter.parse(value);
                    return true;
                case 1:
                    index = ElementReader.parseLong(value);
                    return true;
                default:
                    return false;
                }
            }
        });
        skipChildren(reader);
    }

    public SheetReference() {
        resetNameCode();
    }

    private void resetNameCode() {
        nameCode = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("table:name", TableNameConverter.format(nameCode));
        // Both attributes are always written, so a reference with no index in the source comes out
        // with index 0.
        writer.writeUriAttribute("table:index", NumberParser.toString(index));
        writer.writeEndElement();
    }
}
