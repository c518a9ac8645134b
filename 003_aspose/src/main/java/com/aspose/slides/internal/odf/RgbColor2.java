/*
 * Holds one RGB color as three float channels parsed from the r, g and b attributes, skipping any
 * child elements, and writes them back. NaN means a channel was absent, and writeTo writes only
 * the channels that are set. Each channel is written as a float followed by '%' when
 * writer.mapUris is true, or otherwise as an integer in thousandths. Reading accepts both the
 * percent and the thousandths form, whichever form the writer later uses.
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
 Element with r, g and b attributes, each read either as a percentage (trailing '%')
 or as thousandths.
*/
public class RgbColor2 extends ElementReader {
    private float red;
    private float green;
    private float blue;

    private static final NameIndex attributeKeys = new NameIndex("r", "g", "b");

    public RgbColor2(XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0:/*r*/
                        // A trailing '%' is cut off and the rest goes to parsePercent; any other
                        // value goes to parseMilli and is divided by 1000. The last character is
                        // checked before parsing, so an empty value throws
                        // StringIndexOutOfBoundsException.
                        red = value.charAt(value.length() - 1) == '%'
                                ? (float) NumberParser.parsePercent(
                                        StringExtensions.substring(value, 0, value.length() - 1))
                                : NumberParser.parseMilli(value) / 1000f;
                        return true;
                    case 1:/*g*/
                        // Green uses the same two input forms as red and fails the same way on an
                        // empty value.
                        green = value.charAt(value.length() - 1) == '%'
                                ? (float) NumberParser.parsePercent(
                                        StringExtensions.substring(value, 0, value.length() - 1))
                                : NumberParser.parseMilli(value) / 1000f;
                        return true;
                    case 2:/*b*/
                        // Blue uses the same two input forms as red and fails the same way on an
                        // empty value.
                        blue = value.charAt(value.length() - 1) == '%'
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

    public RgbColor2() {
        resetDefaults();
    }

    private void resetDefaults() {
        // NaN marks each channel as unset; an unset channel is not written.
        this.red = Float.NaN;
        this.green = Float.NaN;
        this.blue = Float.NaN;
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String tagName) {
        writer.writeAttribute(namespace, tagName, null);
        // The percent form writes the stored float unchanged plus '%'. The other form multiplies
        // by 1000 and rounds, so a red of 0.25 is written as 250.
        if (writer.mapUris && !Float.isNaN(this.red)) {
            writer.writeUriAttribute("r", StringExtensions.concat(NumberParser.formatFloat(this.red), "%"));
        } else if (!Float.isNaN(this.red)) {
            writer.writeUriAttribute("r",
                    NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(this.red * 1000), 14)));
        }
        // Green makes the same choice as red, based on the same mapUris flag, so all set channels
        // in one element share one form.
        if (writer.mapUris && !Float.isNaN(this.green)) {
            writer.writeUriAttribute("g", StringExtensions.concat(NumberParser.formatFloat(this.green), "%"));
        } else if (!Float.isNaN(this.green)) {
            writer.writeUriAttribute("g",
                    NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(this.green * 1000), 14)));
        }
        // Each channel is tested separately, so a color with only blue set writes a single b
        // attribute.
        if (writer.mapUris && !Float.isNaN(this.blue)) {
            writer.writeUriAttribute("b", StringExtensions.concat(NumberParser.formatFloat(this.blue), "%"));
        } else if (!Float.isNaN(this.blue)) {
            writer.writeUriAttribute("b",
                    NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(this.blue * 1000), 14)));
        }
        writer.writeEndElement();
    }

    public final float getRed() {
        return red;
    }

    public final void setRed(float value) {
        this.red = value;
    }

    public final float getGreen() {
        return green;
    }

    public final void setGreen(float value) {
        this.green = value;
    }

    public final float getBlue() {
        return blue;
    }

    public final void setBlue(float value) {
        this.blue = value;
    }
}
