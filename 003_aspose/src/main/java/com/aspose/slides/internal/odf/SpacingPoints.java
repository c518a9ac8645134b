/*
 * Holds a spacing size in points for an element whose val attribute is an integer in hundredths of
 * a point. It converts on reading and converts back on writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SpacingPoints extends ElementReader {
    private float points;

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("val");

    public SpacingPoints(XmlReader reader) {
        resetValue();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                    // Example: val="1800" gives 1800 / 100 = 18 points.
                    case 0:
                        // Stored in hundredths of a point.
                        SpacingPoints.this.points = NumberParser.parseInt32(value) / 100.0F;
                        return true;
                }
                return false;
            }
        });

        skipChildren(reader);
    }

    public SpacingPoints() {
        resetValue();
    }

    private void resetValue() {
        // NaN means no val has been read or set.
        this.points = Float.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // val is written whether or not a value was set. 18 points becomes round(1800) = 1800, and
        // 12.34 points becomes 1234.
        writer.writeUriAttribute("val", NumberParser.formatInteger(
                ValueConverter.convertToInt(IndexMath.round(this.points * 100.0F), 14)));

        writer.writeEndElement();
    }

    public final float getPoints() {
        return this.points;
    }

    public final void setPoints(float value) {
        this.points = value;
    }

}
