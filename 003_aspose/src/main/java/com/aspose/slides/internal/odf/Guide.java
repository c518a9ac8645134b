/*
 * Reads and writes one guide with an orientation and a position. The position is held as a double,
 * while the pos attribute carries it as an integer scaled by 12700. Attributes equal to their
 * defaults are left out when writing, and child elements are skipped when reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Guide extends ElementReader
{
    public Guide(XmlReader reader)
    {
        // Defaults are set first so that a missing attribute keeps its default value.
        initDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (elementNames.getIndex(name)) {
                    case   0:
                        orientation = DirectionEnum2.parse(value);
                        return true;
                    case   1:
                        // The pos text is divided by 12700, so for example "127000" becomes a
                        // position of 10.0.
                        position = NumberParser.parseNumber(value) / 12700.0;
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public Guide()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        orientation = defaultOrientation;
        position = 0.0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // orient is written only when it differs from the vert default, so a guide with default
        // values writes no attributes.
        if (orientation != defaultOrientation)
        {
            writer.writeUriAttribute("orient", DirectionEnum2.format(orientation));
        }
        if (position != 0.0)
        {
            // Writing reverses the scaling: the position is multiplied by 12700, rounded with
            // roundToEven and converted to a long, so 10.0 writes "127000". A position of 0.0 is
            // the default and is not written.
            writer.writeUriAttribute("pos", NumberParser.formatLong(ValueConverter
                .toInt64(IndexMath.roundToEven(position * 12700.0), 14)));
        }
        writer.writeEndElement();
    }

    private byte orientation;
    private double position;

    public static final byte defaultOrientation = DirectionEnum2.parse("vert");

    private static final NameIndex elementNames = new NameIndex("orient", "pos");
}
