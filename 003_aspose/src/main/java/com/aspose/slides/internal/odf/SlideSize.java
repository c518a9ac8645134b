/*
 * Represents a slide size element: width and height in points plus an integer geometry type.
 * Reading converts cx and cy from EMU to points, maps the type name through GeometryTypeConverter
 * and skips any children. writeTo converts the sizes back to whole EMU and writes type only when
 * it differs from CUSTOM_TYPE. Width and height start as NaN and type as CUSTOM_TYPE, and a
 * missing attribute leaves that default in place.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideSize extends ElementReader {
    private double cx;
    private double cy;
    private int type;

    public static final int CUSTOM_TYPE = GeometryTypeConverter.fromName("custom");

    public SlideSize(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attr, String value) {
                // sizes are kept in points; the XML holds EMUs (12700 per point)
                switch (attrKeys.indexOf(attr)) {
                case 0:
                    // For example, a cx of 9144000 EMU reads as 9144000 / 12700 = 720 points.
                    cx = NumberParser.toDouble(value) / 12700.0;
                    return true;
                case 1:
                    cy = NumberParser.toDouble(value) / 12700.0;
                    return true;
                case 2:
                    type = GeometryTypeConverter.fromName(value);
                    return true;
                default:
                    return false;
                }
            }
        });
        skipChildren(reader);
    }

    public SlideSize() {
        initDefaults();
    }

    private void initDefaults() {
        cx = Double.NaN;
        cy = Double.NaN;
        // Because writeTo omits the custom type, an element read without a type attribute is
        // written back without one.
        type = CUSTOM_TYPE;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // The point value is scaled to EMU and rounded to a whole number, so both 720 and
        // 720.00001 points are written as "9144000".
        writer.writeUriAttribute("cx", NumberParser.formatInt64(ValueConverter.toInt64(IndexMath.round(cx * 12700.0), 14)));
        writer.writeUriAttribute("cy", NumberParser.formatInt64(ValueConverter.toInt64(IndexMath.round(cy * 12700.0), 14)));
        if (type != CUSTOM_TYPE) {
            writer.writeUriAttribute("type", GeometryTypeConverter.toName(type));
        }

        writer.endElement();
    }

    public final double getCx() {
        return cx;
    }

    public final void setCx(double value) {
        cx = value;
    }

    public final double getCy() {
        return cy;
    }

    public final void setCy(double value) {
        cy = value;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int value) {
        type = value;
    }

    private static final NameIndex attrKeys = new NameIndex("cx", "cy", "type");
}
