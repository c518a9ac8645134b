/*
 * Holds one slide id number, read from the id attribute through ElementReader.parseLong and
 * written back with NumberParser.formatLong. Children of the element are skipped while reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideId extends ElementReader
{
    /**
     * Zero until an id attribute is parsed or setSlideId is called. It is a long, so ids beyond
     * the int range are kept.
     */
    private long slideId;

    private static final NameIndex attributeNames = new NameIndex
    (
        "id"
    );

    public SlideId(final XmlReader reader)
    {
        final XmlReader reader0 = reader;
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String attrName, String attrValue)
            {
                switch (attributeNames.indexOf(attrName))
                {
                    case 0/*id*/:
                    {
                        slideId = ElementReader.parseLong(attrValue);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public SlideId()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        // The id attribute is written every time, even when no id was ever read or set.
        writer.writeUriAttribute("id", NumberParser.formatLong(slideId));
        writer.writeEndElement();
    }

    public final long getSlideId()
    {
        return slideId;
    }

    public final void setSlideId(long value)
    {
        slideId = value;
    }

}
