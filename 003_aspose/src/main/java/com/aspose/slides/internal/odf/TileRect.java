/*
 * Holds four optional edge offsets, l, t, r and b, read from attributes and written back only for
 * the edges that are present. Each value is kept as the raw attribute value divided by 12700, and
 * NaN marks an edge that was absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TileRect extends ElementReader
{
    private double left; // l 0..1
    private double top; // t 0..1
    private double right; // r 0..1
    private double bottom; // b 0..1

    private final static NameIndex NAMES = new NameIndex(
            "l",
            "t",
            "r",
            "b"
    );

    public TileRect(XmlReader reader)
    {
        resetValues();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String key, String value)
            {
                switch (NAMES.indexOf(key))
                {
                    case 0:
                        // Dividing by 12700 scales the stored value: "25400" gives 2.0, and
                        // "-12700" gives -1.0.
                        left = NumberParser.parseDouble(value) / 12700;
                        return true;
                    case 1:
                        top = NumberParser.parseDouble(value) / 12700;
                        return true;
                    case 2:
                        right = NumberParser.parseDouble(value) / 12700;
                        return true;
                    case 3:
                        bottom = NumberParser.parseDouble(value) / 12700;
                        return true;
                }
                return false;
            }
        });
        // The element is treated as attributes only, and any nested content is skipped.
        skipChildren(reader);
    }

    public TileRect()
    {
        resetValues();
    }

    /**
     * NaN rather than 0 marks a missing edge, so an explicit 0 still counts as set and is written
     * back as "0".
     */
    private void resetValues()
    {
        left = Double.NaN;
        top = Double.NaN;
        right = Double.NaN;
        bottom = Double.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // Only sides that are set are written; 2.0 becomes round(2.0 * 12700) = 25400.
        writer.writeAttribute(prefix, name, null);
        if (!Double.isNaN(left))
            writer.writeUriAttribute("l", NumberParser.formatLong(ValueConverter.toInt64(IndexMath.round(left * 12700), 14)));
        if (!Double.isNaN(top))
            writer.writeUriAttribute("t", NumberParser.formatLong(ValueConverter.toInt64(IndexMath.round(top * 12700), 14)));
        if (!Double.isNaN(right))
            writer.writeUriAttribute("r", NumberParser.formatLong(ValueConverter.toInt64(IndexMath.round(right * 12700), 14)));
        if (!Double.isNaN(bottom))
            writer.writeUriAttribute("b", NumberParser.formatLong(ValueConverter.toInt64(IndexMath.round(bottom * 12700), 14)));
        writer.endElement();
    }
}
