/*
 * Reads an element's l, t, r and b attributes as EMUs, keeps them as points, and writes them back
 * as whole EMUs; sides that are missing stay NaN and child content is not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EffectExtent extends ElementReader {
    private double left;
    private double top;
    private double right;
    private double bottom;
    private static final NameIndex sideNames = new NameIndex("l", "t", "r", "b");

    public EffectExtent(XmlReader r) {
        this.resetDefaults();
        // values are kept in points; the XML stores EMUs (12700 per point)
        readAttributes(r, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (EffectExtent.sideNames.indexOf(name)) {
                    case 0: {
                        // For example l="25400" gives left = 25400 / 12700 = 2.0 points.
                        EffectExtent.this.left = NumberParser.parseDouble(value) / 12700.0;
                        return true;
                    }
                    case 1: {
                        EffectExtent.this.top = NumberParser.parseDouble(value) / 12700.0;
                        return true;
                    }
                    case 2: {
                        EffectExtent.this.right = NumberParser.parseDouble(value) / 12700.0;
                        return true;
                    }
                    case 3: {
                        EffectExtent.this.bottom = NumberParser.parseDouble(value) / 12700.0;
                        return true;
                    }
                }
                return false;
            }
        });
        // Only attributes are used; any child content is skipped.
        skipChildren(r);
    }

    public EffectExtent() {
        this.resetDefaults();
    }

    /**
     * NaN marks a side that was not read; writeTo does not test for it and writes all four sides.
     */
    private void resetDefaults() {
        this.left = Double.NaN;
        this.top = Double.NaN;
        this.right = Double.NaN;
        this.bottom = Double.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // Converts back to EMUs: a left of 2.0 gives 2.0 * 12700 = 25400, rounded to an int before
        // being formatted as a 64-bit value, so the floating-point error of the divide and
        // multiply is rounded away and whole EMU values come back unchanged.
        writer.writeUriAttribute("l", NumberParser.formatInt64(ValueConverter.toInt64(IndexMath.roundToInt(this.left * 12700.0), 14)));
        writer.writeUriAttribute("t", NumberParser.formatInt64(ValueConverter.toInt64(IndexMath.roundToInt(this.top * 12700.0), 14)));
        writer.writeUriAttribute("r", NumberParser.formatInt64(ValueConverter.toInt64(IndexMath.roundToInt(this.right * 12700.0), 14)));
        writer.writeUriAttribute("b", NumberParser.formatInt64(ValueConverter.toInt64(IndexMath.roundToInt(this.bottom * 12700.0), 14)));
        writer.endElement();
    }
}
