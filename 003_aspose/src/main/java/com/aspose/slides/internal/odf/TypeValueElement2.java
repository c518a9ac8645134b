/*
 * Reads type and val attributes, mapping the type text to an int through
 * DiagramAttributes.indexOf, skips children, and writes both back. Unlike the other elements here,
 * nothing is omitted on write: type is always turned back into a name through nameOf, and val is
 * always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TypeValueElement2 extends ElementReader {
    private int type;
    private String val;

    private static final NameIndex attributeNames = new NameIndex(/* 0 */ "type",
                                                                  /* 1 */ "val");

    public TypeValueElement2(XmlReader xmlReader) {
        initDefaults();

        readAttributes(xmlReader,
                new AttributeHandler() {
                    @Override
                    public boolean handle(String name, String value) {
                        switch (attributeNames.indexOf(name)) {
                            case 0:
                                // The type is kept as the index that indexOf returns, and writeTo
                                // turns it back into text with nameOf.
                                type = DiagramAttributes.indexOf(value);
                                return true;
                            case 1:
                                val = value;
                                return true;
                            default:
                                return false;
                        }
                    }
                });
        skipChildren(xmlReader);
    }

    public TypeValueElement2() {
        initDefaults();
    }

    private void initDefaults() {
        // Zero is the value when type is absent, and writeTo still writes
        // DiagramAttributes.nameOf(0) for it, so an element read without a type gains a type
        // attribute on write.
        type = 0;
    }

    @Override
    public void writeTo(String tag, UriMappingXmlReader xmlReader, String name) {
        xmlReader.writeAttribute(tag, name, null);
        xmlReader.writeUriAttribute("type", DiagramAttributes.nameOf(type));
        xmlReader.writeUriAttribute("val", val);
        xmlReader.endElement();
    }

    public final int getType() {
        return type;
    }

    public final String getVal() {
        return val;
    }
}
