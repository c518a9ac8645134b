/*
 * Reads an optional w_MultiLine attribute into an int through BorderStyleCodec, skips child
 * elements, and writes the value back as w:multiLine only when it is nonzero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SdtTextProperties extends ElementReader {

    private int multiLine;

    private static final NameIndex ATTR_NAMES = new NameIndex(
            "w_MultiLine"
    );

    public SdtTextProperties(XmlReader reader) {
        initFields();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String ns, String name) {
                // Only the key at index 0 is handled; any other attribute makes the handler return
                // false and leaves multiLine at zero.
                switch (ATTR_NAMES.indexOf(ns)) {
                    case 0 : {
                        multiLine = BorderStyleCodec.parse(name);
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

    public SdtTextProperties() {
        initFields();
    }

    private void initFields() {
        multiLine = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(prefix, ns, null);
        // Zero is the unset state from initFields, so a parsed value equal to zero is also left
        // out on write.
        if (multiLine != 0) {
            writer.writeUriAttribute("w:multiLine", BorderStyleCodec.format(multiLine));
        }
        writer.writeEndElement();
    }

}
