/*
 * Holds a spacing percentage from an element's val attribute and stores it as a plain percent in a
 * float. It reads either a "%"-suffixed number or an integer in thousandths of a percent. writeTo
 * picks the output form from writer.mapUris.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SpacingPercent extends ElementReader {
    private float percent;

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("val");

    /**
     * Only val is read, and any child elements are skipped.
     */
    public SpacingPercent(XmlReader reader) {
        resetValue();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                    // Example: "90%" parses to 90, and "90000" gives 90000 / 1000 = 90. An empty
                    // value throws StringIndexOutOfBoundsException from charAt(-1).
                    case 0:
                        // Accepts either "NN%" or a value in thousandths of a percent.
                        SpacingPercent.this.percent = value.charAt(value.length() - 1) == '%'
                                ? (float) NumberParser.parseDouble(StringExtensions.substring(value, 0,
                                value.length() - 1))
                                : NumberParser.parseInt64(value) / 1000.0F;
                        return true;
                }
                return false;
            }
        });

        skipChildren(reader);
    }

    public SpacingPercent() {
        resetValue();
    }

    private void resetValue() {
        // NaN means no val has been read or set.
        this.percent = Float.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // With mapUris set, 90 is written in the "%" form; otherwise round(90 × 1000) = 90000 is
        // written as an integer.
        if (writer.mapUris) {
            writer.writeUriAttribute("val", StringExtensions.concat(NumberParser.formatFloat(this.percent), "%"));
        } else {
            writer.writeUriAttribute("val", NumberParser.formatInteger(
                    ValueConverter.convertToInt(IndexMath.round(this.percent * 1000.0F), 14)));
        }

        writer.writeEndElement();
    }

    public final float getPercent() {
        return this.percent;
    }

    public final void setPercent(float value) {
        this.percent = value;
    }

}
