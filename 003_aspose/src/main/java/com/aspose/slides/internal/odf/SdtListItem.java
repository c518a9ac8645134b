/*
 * Reads the display text and value attributes of one list entry and discards any children. writeTo
 * writes back only the attributes that were present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SdtListItem extends ElementReader {
    private String displayText;
    private String value;

    private static final NameIndex nameTable = new NameIndex("w_DisplayText", "w_Value");

    public SdtListItem(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (nameTable.indexOf(name)) {
                    case 0 /* w_DisplayText */: {
                        displayText = value;
                        return true;
                    }
                    case 1 /* w_Value */: {
                        // The qualified field name is needed because the handler's parameter value
                        // shadows the field.
                        SdtListItem.this.value = value;
                        return true;
                    }
                }
                return false;
            }
        });
        // Any child content is skipped, so it does not appear when the item is written back.
        skipChildren(reader);
    }

    public SdtListItem() {

    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        // A null attribute is omitted, while an empty string read from the input is still written.
        if (displayText != null)
            writer.writeUriAttribute("w:displayText", displayText);
        if (value != null)
            writer.writeUriAttribute("w:value", value);
        writer.writeEndElement();
    }
}
