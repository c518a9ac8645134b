/*
 * Holds two float percentages, a distance and a spacing, parsed from the "d" and "sp" attributes
 * and written back in one of two text forms. The writer's mapUris flag picks the form: when it is
 * set, each value is written as a number followed by "%"; otherwise it is written as an integer in
 * thousandths.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OffsetSpacing extends ElementReader {
    /**
     * Kept in whole percent: 50 means 50%, whichever form it was read from.
     */
    private float distance;
    private float spacing;
    private static final NameIndex keys = new NameIndex("d", "sp");

    public OffsetSpacing(XmlReader reader) {
        super();
        // Defaults are set before attributes are read, so an absent attribute leaves its field
        // NaN.
        this.initDefaults();
        this.readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Values are either percentages ("50%") or thousandths of a percent
                switch (OffsetSpacing.keys.indexOf(name)) {
                    case 0: {
                        // "50%" gives 50; "50000" gives 50000 / 1000 = 50. An empty value throws
                        // on charAt.
                        OffsetSpacing.this.distance = (value.charAt(value.length() - 1) == '%') ? NumberParser.parseFloat(StringExtensions.substring(value, 0, value.length() - 1)) : (NumberParser.parseFloat(value) / 1000.0f);
                        return true;
                    }
                    // Same conversion as "d": "25%" gives 25, and "25000" gives 25.
                    case 1: {
                        OffsetSpacing.this.spacing = (value.charAt(value.length() - 1) == '%') ? NumberParser.parseFloat(StringExtensions.substring(value, 0, value.length() - 1)) : (NumberParser.parseFloat(value) / 1000.0f);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        // Children are not stored, so none are written back.
        this.skipChildren(reader);
    }

    public OffsetSpacing() {
        this.initDefaults();
    }

    private void initDefaults() {
        // NaN marks a value that was neither read nor set; writeTo does not test for it and writes
        // both attributes regardless.
        this.distance = Float.NaN;
        this.spacing = Float.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // With mapUris set, a distance of 50 is written as the formatted float followed by "%".
        if (writer.mapUris) {
            writer.writeUriAttribute("d", StringExtensions.concat(NumberParser.formatFloat(this.distance), "%"));
        } else {
            // Otherwise the percent is scaled back to thousandths and rounded: 50 becomes 50000,
            // and 12.3456 becomes 12346, before the int conversion.
            writer.writeUriAttribute("d", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(this.distance * 1000.0f), 14)));
        }
        if (writer.mapUris) {
            writer.writeUriAttribute("sp", StringExtensions.concat(NumberParser.formatFloat(this.spacing), "%"));
        } else {
            writer.writeUriAttribute("sp", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(this.spacing * 1000.0f), 14)));
        }
        writer.writeEndElement();
    }

    public final float getDistance() {
        return this.distance;
    }

    public final void setDistance(float value) {
        this.distance = value;
    }

    public final float getSpacing() {
        return this.spacing;
    }

    public final void setSpacing(float value) {
        this.spacing = value;
    }
}
