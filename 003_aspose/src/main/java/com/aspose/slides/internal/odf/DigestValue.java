/*
 * Holds one element's optional Id attribute and its text content, filled either from an XmlReader
 * or through setDigestValue, and writes both back with writeTo. Reading takes the attributes first
 * and then the text, and an empty element leaves the text null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DigestValue extends ElementReader
{
    private String id;
    private String digestValue;

    private static final NameIndex attributeNames = new NameIndex(
        "Id"
        );

    public DigestValue(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch(attributeNames.indexOf(name))
                {
                    case 0: // Id
                        id = value;
                        return true;
                }

                return false;
            }
        });

        // A self-closing element has no text node, so returning here keeps digestValue null
        // instead of advancing the reader.
        if(reader.isEmptyElement())
            return;

        reader.read();
        digestValue = reader.readContentAsString();
    }

    public DigestValue()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        if(id != null)
            writer.writeUriAttribute("Id", id);

        writer.writeString(digestValue);
        writer.writeEndElement();
    }

    public final void setDigestValue(String value)
    {
        digestValue = value;
    }

}
