/*
 * Reads an element's text:tab-ref number and writes it back; any child content is passed over and
 * not stored. An unset value is marked by 0xffffffff from initDefaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextTabRefElement extends ElementReader {
    private long tabRef;

    private static final NameIndex attributeNames = new NameIndex("text:tab-ref");

    public TextTabRefElement(XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    
                    case 0: {
                        // parseLong replaces the marker with the parsed number.
                        tabRef = parseLong(value);
                        
                        return true;
                    }
                        
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    
    
    public TextTabRefElement()
    {
        
        
        initDefaults();
    }

    
    
    // 0xffffffff marks the value as not set
    private void initDefaults()
    {
        tabRef = 0xffffffffL;
    }

    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        // Only the low 32 bits are compared with the marker: 3 writes "3", while 0xffffffff
        // (4294967295) counts as not set and is omitted.
        if ((tabRef & 0xffffffffL) != 0xffffffffL) {
            writer.writeUriAttribute("text:tab-ref", NumberParser.formatLong(tabRef));
        }

        writer.endElement();
    }
}
