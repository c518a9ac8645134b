/*
 * Reads a position, start position and end position as int attributes and writes back only the
 * non-zero ones. initDefaults sets all three to 0 in both constructors, so zero stands for both
 * absent and explicitly zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
    Element with a position and a start and end position; zero values are not written.
*/
public class TablePosition extends ElementReader
{
    private int position;
    private int startPosition;
    private int endPosition;
    private static final NameIndex ATTRS = new NameIndex("table:position", "table:start-position", "table:end-position");

    public TablePosition(final XmlReader cd)
    {
		initDefaults();

        readAttributes(cd, new AttributeHandler()
        {
            @Override
            public boolean handle(final String name,final String value)
            {
                // Indexes 0 to 2 follow ATTRS; each value is parsed with NumberParser.toInt32, and
                // other names return false.
                switch (ATTRS.indexOf(name))
                {
                    case 0:
                        position = NumberParser.toInt32(value);
                        return true;
                    case 1:
                        startPosition = NumberParser.toInt32(value);
                        return true;
                    case 2:
                        endPosition = NumberParser.toInt32(value);
                        return true;
                }

                return false;
            }
        });

        // Children are skipped once the attributes on the start tag are read.
        skipChildren(cd);
    }

    public TablePosition()
    {
		initDefaults();
    }

    private void initDefaults()
    {
        position = 0;
        startPosition = 0;
        endPosition = 0;
    }

    @Override
    public void writeTo(final String namespace, final UriMappingXmlReader writer, final String elementName)
    {
        writer.writeAttribute(namespace, elementName, null);
        // Zero is treated as unset: input start-position="0" reads as 0 and is not written, while
        // -3 or 5 would be.
        if (position != 0)
        {
            writer.writeUriAttribute("table:position", NumberParser.toString(position));
        }

        if (startPosition != 0)
        {
            writer.writeUriAttribute("table:start-position", NumberParser.toString(startPosition));
        }

        if (endPosition != 0)
        {
            writer.writeUriAttribute("table:end-position", NumberParser.toString(endPosition));
        }

        // The element is closed even when all three values are 0 and no attribute was written.
        writer.endElement();
    }
}
