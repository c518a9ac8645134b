/*
 * Holds a two-coordinate position read from the x and y attributes of an XML element and writes it
 * back as an element. Reading divides each parsed number by 12700 and writing multiplies by 12700
 * and rounds, so the stored doubles are 12700 times smaller than the text values. A coordinate
 * missing from the element stays NaN. An object built with the empty constructor also stays NaN
 * until a setter is called.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Position2D extends ElementReader
{
    private double x;
    private double y;
    private final static NameIndex attributeIndex = new NameIndex("x", "y");

    public Position2D(XmlReader reader)
    {
        // Start from NaN so that any coordinate the element does not supply keeps that value after
        // reading.
        this.resetFields();
        readAttributes(reader, new AttributeHandler() {

            @Override
            public boolean handle(String name, String value)
            {
                // Values are stored in EMU; 12700 EMU make one point
                switch (attributeIndex.indexOf(name))
                {
                    case 0:
                        // Example: x="25400" gives 25400 / 12700.0 = 2.0.
                        x = NumberParser.parseShort(value) / 12700.0;
                        return true;
                    case 1:
                        y = NumberParser.parseShort(value) / 12700.0;
                        return true;
                }

                // Any attribute name other than x or y is reported as not handled.
                return false;
            }
        });

        skipChildren(reader);
    }

    public Position2D()
    {
        this.resetFields();
    }

    private void resetFields()
    {
        this.x = Double.NaN;
        this.y = Double.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // The DrawingML namespace is passed with the element only when the writer does not already
        // resolve that URI to the prefix a. Otherwise null is passed.
        if ("a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")) == false)
        {
            writer.writeAttribute(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        else
        {
            writer.writeAttribute(prefix, name, null);
        }

        // This reverses the reading step: 2.0 × 12700 = 25400, rounded to a whole number before it
        // is turned into text.
        writer.writeUriAttribute("x", NumberParser.toXmlString(ValueConverter.toInt64(IndexMath.round(this.x * 12700.0), 14)));
        writer.writeUriAttribute("y", NumberParser.toXmlString(ValueConverter.toInt64(IndexMath.round(this.y * 12700.0), 14)));
        writer.endElement();
    }

    public final double getX()
    {
        return this.x;
    }

    public final void setX(double value)
    {
        this.x = value;
    }

    public final double getY()
    {
        return this.y;
    }

    public final void setY(double value)
    {
        this.y = value;
    }
}
