/*
 * Reads and writes an element whose only data is a val attribute, turned into an int by
 * CrossesValueConverter and back again on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CrossesElement extends ElementReader
{
    public CrossesElement(XmlReader reader)
    {
        // Only val is taken; other attributes are reported as unhandled to readAttributes, and
        // skipChildren then passes over any child content.
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (valNames.indexOf(name))
                {
                    case 0:
                        CrossesElement.this.value = CrossesValueConverter.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        this.skipChildren(reader);
    }

    public CrossesElement()
    {
    }

    @Override
    public void writeTo(String nsPrefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(nsPrefix, localName, null);
        // val is always written, even if it was never read or set; value then holds Java's int
        // default of 0, and that is what gets formatted.
        writer.writeUriAttribute("val", CrossesValueConverter.format(value));
        writer.writeEndElement();
    }

    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }

    private int value;
    private static final NameIndex valNames = new NameIndex("val");
}
