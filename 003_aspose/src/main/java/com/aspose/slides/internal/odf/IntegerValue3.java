/*
 * Reads and writes a math element whose one attribute, m:val, holds a signed 32-bit integer. The
 * reading constructor takes the value from that attribute and then skips any children. writeTo
 * always writes m:val, whatever the value, before the end of the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:val
 * The element specifies an integer value. This uses the encoding for 32-bit signed integers.
 *
 */

public class IntegerValue3 extends ElementReader{

    /**
     * Integer Value
     */
    private int value;
    
    public IntegerValue3(final XmlReader reader)
    { 
        // Starts at 0, so an element read without m:val keeps 0.
        resetValue();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String val) {
                // keys holds only m:val, so index 0 is the only match, and any other attribute
                // name returns false.
                switch (keys.indexOf(name)) {
                    case 0:
                        value = NumberParser.parseInt(val);
                        return true;
                }

                return false;
            }
        });

        skipChildren(reader);
    }

    public IntegerValue3() {
        resetValue();
    }
    
    private void resetValue() {
        value = 0; 
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(uri, tag, null);

        // Written on every call, so a value left at 0 still gives m:val for 0.
        writer.writeUriAttribute("m:val", NumberParser.formatInt(value));

        writer.endElement();
    }

    private static final NameIndex keys = new NameIndex(
            "m:val"
    );

    public final int getValue() {
        return value; 
    } 

    public final void setValue(int value) {
        this.value = value; 
    }
}
