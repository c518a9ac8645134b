/*
 * Holds a pattern and a direction, read from the pattern and dir attributes through PatternType
 * and InOutDirectionType, and writes them back as an empty element. Both fields start at strip and
 * in. writeTo leaves out whichever field still equals its default, so the output carries only
 * values that differ.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PatternFill3 extends ElementReader
{
    private int pattern;
    private int direction;
    /**
     * Both defaults are parsed once when the class loads, and writeTo compares against them.
     */
    public static final int PATTERN_STRIP = PatternType.parse("strip");
    public static final int DIRECTION_IN = InOutDirectionType.parse("in");

    private static final NameIndex attributeNames = new NameIndex
    (
        "pattern",
        "dir"
    );

    public PatternFill3(final XmlReader reader)
    {
        // Set before reading, so a missing pattern or dir attribute leaves its default in place;
        // each attribute that is present overrides its own field independently.
        initDefaults();
        final XmlReader reader0 = reader;
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String attrName, String attrValue)
            {
                switch (attributeNames.indexOf(attrName))
                {
                    case 0/*pattern*/:
                    {
                        pattern = PatternType.parse(attrValue);
                        return true;
                    }
                    case 1/*dir*/:
                    {
                        direction = InOutDirectionType.parse(attrValue);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public PatternFill3()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        pattern = PATTERN_STRIP;
        direction = DIRECTION_IN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        // Example: with pattern set to a value other than strip and direction left at in, only the
        // pattern attribute is written. A default object writes neither attribute.
        if (pattern != PATTERN_STRIP)
            writer.writeUriAttribute("pattern", PatternType.format(pattern));
        if (direction != DIRECTION_IN)
            writer.writeUriAttribute("dir", InOutDirectionType.format(direction));
        writer.writeEndElement();
    }

    public final int getPattern()
    {
        return pattern;
    }

    public final void setPattern(int value)
    {
        pattern = value;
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
