/*
 * Reads a reference mark's text:name attribute and discards any child content. It writes the
 * element back with only that name, so anything inside the element is not kept on a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ReferenceMark2 extends ElementReader
{
    private String name;


    private static final NameIndex attributeNames = new NameIndex
            (
            "text:name"
            );

    public ReferenceMark2(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributeNames.indexOf(name))
                {
                    case 0: /*text:name*/
                        // The qualified reference is needed because the parameter called name
                        // hides the field.
                        ReferenceMark2.this.name = value;
                        return true;

                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public ReferenceMark2()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Written unconditionally, even when no name was read.
        writer.writeUriAttribute("text:name", name);
        writer.endElement();
    }
}
