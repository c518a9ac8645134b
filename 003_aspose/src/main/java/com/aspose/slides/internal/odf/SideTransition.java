/*
 * Stores the direction of a side-style transition, read from the dir attribute and converted by
 * DirectionConverter. The direction starts at the value parsed from "l", and writeTo leaves dir
 * out whenever the direction still equals that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SideTransition extends ElementReader
{
    private int direction;
    /**
     * Parsed once when the class loads; a direction equal to this value is not written.
     */
    public static final int defaultDirection = DirectionConverter.parse("l");
    private static final NameIndex attributeKeys = new NameIndex("dir");

    public SideTransition(XmlReader reader)
    {
        // Set before reading, so an element without dir keeps the default.
        initDefault();
        readAttributes(reader, new AttributeHandler()
        {
            public boolean handle(String name, String value)
            {
                switch (attributeKeys.indexOf(name))
                {
                    case 0:
                        direction = DirectionConverter.parse(value);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        // Children are skipped; only the attribute matters.
        skipChildren(reader);
    }

    public SideTransition()
    {
        initDefault();
    }

    private void initDefault()
    {
        direction = defaultDirection;
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // For example, a direction parsed from "l" writes no dir attribute, while any other
        // direction is written as DirectionConverter.format of its value.
        if (direction != defaultDirection)
            writer.writeUriAttribute("dir", DirectionConverter.format(direction));
        writer.writeEndElement();
    }

    public final int getDirection()
    {
        return direction;
    }

    public final void setDirection(int direction)
    {
        this.direction = direction;
    }
}
