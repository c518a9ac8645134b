/*
 * Stores one direction value, parsed by CenterDirectionType from the dir attribute, and writes it
 * back as an empty element. Center is the default, and children of the read element are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DirectionSetting extends ElementReader
{
    private int direction;
    /**
     * Parsed once when the class loads. It serves both as the default and as the value that
     * writeTo leaves out.
     */
    public static final int CENTER_VALUE = CenterDirectionType.parse("center");

    private static final NameIndex attributeNames = new NameIndex
    (
        "dir"
    );

    public DirectionSetting(final XmlReader reader)
    {
        // Defaults are set before the attributes are read, so an element without dir ends up as
        // center.
        initDefaults();
        final XmlReader reader0 = reader;
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String attrName, String attrValue)
            {
                switch (attributeNames.indexOf(attrName))
                {
                    case 0/*dir*/:
                    {
                        direction = CenterDirectionType.parse(attrValue);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public DirectionSetting()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        direction = CENTER_VALUE;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        // Center is omitted on output. An element read with dir="center" is therefore written
        // without dir, and reading it again restores center as the default.
        if (direction != CENTER_VALUE)
            writer.writeUriAttribute("dir", CenterDirectionType.format(direction));
        writer.writeEndElement();
    }

    public final int getDirection()
    {
        return direction;
    }

    public final void setDirection(int value)
    {
        direction = value;
    }
}
