/*
 * Holds a version value and a fill type read from one element's attributes, ignores its children,
 * and writes each back only when it is non-zero. The type travels as an int through
 * FillTypeConverter, which parses it on reading and formats it on writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtensionTypeData extends ElementReader {
    private int extension;
    private int type;

    public ExtensionTypeData(XmlReader reader) {
        resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // The case numbers are positions in TYPE_NAMES. Any other index returns false and
                // leaves the fields at their zero defaults.
                switch (TYPE_NAMES.indexOf(name)) {
                    case 0:
                        extension = VersionAttr.parse(value);
                        return true;
                    case 1:
                        type = FillTypeConverter.parseFillType(value);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public ExtensionTypeData() {
        resetFields();
    }

    private void resetFields() {
        extension = 0;
        type = 0;
    }

    @Override
    public void writeTo(String nsShortName, UriMappingXmlReader writer, String nsName) {
        writer.writeAttribute(nsShortName, nsName, null);

        if (extension != 0)
            writer.writeUriAttribute("v:ext", VersionAttr.format(extension));

        // A fill type that FillTypeConverter parses to zero cannot be told apart from a missing
        // attribute, so it is not written.
        if (type != 0)
            writer.writeUriAttribute("type", FillTypeConverter.formatFillType(type));

        writer.endElement();
    }

    private static final NameIndex TYPE_NAMES = new NameIndex(
            "v:ext",
            "type");

}
