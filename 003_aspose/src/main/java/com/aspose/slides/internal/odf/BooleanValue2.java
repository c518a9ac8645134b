/*
 * Holds one boolean read from the val attribute of an element and writes it back as an element
 * with the fixed p15 prefix and its namespace URI. Reading handles the attributes first and then
 * skips any children, so nested content is not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BooleanValue2 extends ElementReader
{
    /**
     * Stays false until a val attribute is parsed, and the no-argument constructor leaves it
     * false; the class has no setter.
     */
    private boolean value;

    private static final NameIndex attributeNames = new NameIndex
    (
        "val"
    );

    public BooleanValue2(final XmlReader reader)
    {
        final XmlReader reader0 = reader;
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String attrName, String attrValue)
            {
                switch (attributeNames.indexOf(attrName))
                {
                    case 0/*val*/:
                    {
                        value = NumberParser.parseBoolean(attrValue);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public BooleanValue2()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // The prefix argument is not used here. The val attribute is written every time, as 1 for
        // true and 0 for false.
        writer.writeAttribute("p15", localName, "http://schemas.microsoft.com/office/powerpoint/2012/main");
        writer.writeUriAttribute("val", value ? "1" : "0");
        writer.writeEndElement();
    }

    public final boolean getValue()
    {
        return value;
    }

}
