/*
 * Holds a hyperlink's xlink:href and xlink:type, read from attributes while child content is
 * ignored, and writes them back. The type is stored as a code from XlinkTypeConverter and is
 * written only when it differs from the code for "simple".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Hyperlink3 extends ElementReader {
    public Hyperlink3(XmlReader xmlReader) {
        reset();
        readAttributes(xmlReader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        href = value;
                        return true;

                    case 1:
                        type = XlinkTypeConverter.parse(value);
                        return true;
                }
                return false;
            }
        });

        skipChildren(xmlReader);
    }

    private String href;
    private int type;

    private void reset() {
        // Starting at the simple type means a missing xlink:type and an explicit "simple" both end
        // up unwritten.
        type = defaultType;
    }

    public Hyperlink3() {
        reset();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // href is written on every call, whether or not it was read.
        writer.writeUriAttribute("xlink:href", href);

        if (type != defaultType)
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));

        writer.endElement();
    }

    private static final NameIndex attributeNames = new NameIndex("xlink:href", "xlink:type");

    public static final int defaultType = XlinkTypeConverter.parse("simple");
}
