/*
 * Holds one HSL color as three floats, parsed from the h, s and l attributes and written back the
 * same way; child elements are skipped while reading. writeTo writes only the components that are
 * set. For saturation and luminance it uses writer.mapUris to choose between a percentage string
 * and an integer in thousandths. The hue is always written as an integer scaled by 60000.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/*
 Element with h, s and l attributes. The hue is stored in 60000ths; saturation and luminance
 are read either as percentages (trailing '%') or as thousandths.
*/
public class HslColor extends ElementReader {
    private float hue;
    private float saturation;
    private float luminance;

    private static final NameIndex attributeKeys = new NameIndex("h", "s", "l");

    public HslColor(XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0:/*h*/
                        // parseAngle's result is divided by 60000, and writeTo multiplies by 60000
                        // and rounds. So a parsed value of 5400000 is held as 90 and written back
                        // as 5400000.
                        hue = NumberParser.parseAngle(value) / 60000f;
                        return true;
                    case 1:/*s*/
                        // A value ending in '%' has the sign cut off before parsePercent; any
                        // other value goes through parseMilli and is divided by 1000. An empty
                        // value makes charAt(-1) throw StringIndexOutOfBoundsException before any
                        // parsing.
                        saturation = value.charAt(value.length() - 1) == '%'
                                ? (float) NumberParser.parsePercent(
                                        StringExtensions.substring(value, 0, value.length() - 1))
                                : NumberParser.parseMilli(value) / 1000f;
                        return true;
                    case 2:/*l*/
                        // Luminance accepts the same two input forms as saturation and fails the
                        // same way on an empty value.
                        luminance = value.charAt(value.length() - 1) == '%'
                                ? (float) NumberParser.parsePercent(
                                        StringExtensions.substring(value, 0, value.length() - 1))
                                : NumberParser.parseMilli(value) / 1000f;
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public HslColor() {
        resetDefaults();
    }

    private void resetDefaults() {
        // NaN marks each component as unset; writeTo leaves an unset component out.
        this.hue = Float.NaN;
        this.saturation = Float.NaN;
        this.luminance = Float.NaN;
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String tagName) {
        writer.writeAttribute(namespace, tagName, null);
        if (!Float.isNaN(this.hue))
            writer.writeUriAttribute("h",
                NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(this.hue * 60000), 14)));
        // With mapUris set, the stored float is written as it is, with '%' appended. Otherwise it
        // is multiplied by 1000 and rounded, so 0.5 becomes 500 and 62.5 becomes 62500.
        if (writer.mapUris && !Float.isNaN(this.saturation)) {
            writer.writeUriAttribute("s", StringExtensions.concat(NumberParser.formatFloat(this.saturation), "%"));
        } else if (!Float.isNaN(this.saturation)) {
            writer.writeUriAttribute("s",
                    NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(this.saturation * 1000), 14)));
        }
        // Luminance follows the same two output forms as saturation, tested on its own, so one can
        // be written while the other is absent.
        if (writer.mapUris && !Float.isNaN(this.luminance)) {
            writer.writeUriAttribute("l", StringExtensions.concat(NumberParser.formatFloat(this.luminance), "%"));
        } else if (!Float.isNaN(this.luminance)) {
            writer.writeUriAttribute("l",
                    NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(this.luminance * 1000), 14)));
        }
        writer.writeEndElement();
    }

    public final float getHue() {
        return hue;
    }

    public final void setHue(float value) {
        this.hue = value;
    }

    public final float getSaturation() {
        return saturation;
    }

    public final void setSaturation(float value) {
        this.saturation = value;
    }

    public final float getLuminance() {
        return luminance;
    }

    public final void setLuminance(float value) {
        this.luminance = value;
    }
}
