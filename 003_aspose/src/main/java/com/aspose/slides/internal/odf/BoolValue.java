/*
 * Reads and writes an element whose only data is a boolean val attribute, which defaults to false.
 * The reading constructor resets to the default first, so a missing val leaves false, and it skips
 * child content. writeTo emits val only when it is true, so a false value and an absent one
 * serialize the same way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BoolValue extends ElementReader 
{
    private boolean value;
    private static final NameIndex valKeys = new NameIndex("val");
    
    public BoolValue()
    {
        resetValue();
    }
    
    public BoolValue(XmlReader reader)
    {
        resetValue();
        this.readAttributes(reader, new AttributeHandler() {
            
            @Override
            public boolean handle(String name, String value) 
            {
                switch (valKeys.indexOf(name))
                {
                    case 0:
                    {
                        // BoolValue.this is needed because the handler parameter named value hides
                        // the field.
                        BoolValue.this.value = NumberParser.parseBoolean(value);
                        return true;
                    }
                }

                return false;
            }
        });
        this.skipChildren(reader);
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(ns, name, null);
        // Inside this branch value is true, so the attribute is written as "1". A false value
        // produces a bare element, which reads back as false through the default.
        if (value)
        {
            writer.writeUriAttribute("val", value ? "1" : "0");
        }

        writer.writeEndElement();
    }

    private void resetValue()
    {
        value = false;
    }

    public final boolean getValue()
    {
        return value;
    }
}
