/*
 * Holds a three-coordinate position read from the x, y and z attributes of an XML element and
 * writes it back. Reading divides each parsed number by 12700 and writing multiplies by 12700 and
 * rounds, so a value survives a round trip when it is a whole multiple. Any coordinate missing
 * from the element stays NaN. An object built with the empty constructor has all three as NaN
 * until the setters are used.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Position3D extends ElementReader
{
    private double x;
    private double y;
    private double z;
    private final static NameIndex attributeIndex = new NameIndex("x", "y", "z");

    public Position3D(XmlReader reader)
    {
        // NaN marks each coordinate as not yet read, and stays for any attribute the element
        // omits.
        this.resetFields();
        readAttributes(reader, new AttributeHandler() {

            @Override
            public boolean handle(String name, String value)
            {
                // Values are stored in EMU; 12700 EMU make one point
                switch (attributeIndex.indexOf(name))
                {
                    case 0:
                        // Example: x="38100" gives 38100 / 12700.0 = 3.0. The y and z cases below
                        // follow the same rule.
                        x = NumberParser.parseShort(value) / 12700.0;
                        return true;
                    case 1:
                        y = NumberParser.parseShort(value) / 12700.0;
                        return true;
                    case 2:
                        z = NumberParser.parseShort(value) / 12700.0;
                        return true;
                }

                // Names other than x, y and z are reported as unhandled.
                return false;
            }
        });

        skipChildren(reader);
    }

    public Position3D()
    {
        this.resetFields();
    }

    private void resetFields()
    {
        this.x = Double.NaN;
        this.y = Double.NaN;
        this.z = Double.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // The element is always started with a null namespace argument, with no check of how the
        // prefix is bound.
        writer.writeAttribute(prefix, name, null);
        // Example: x = 3.0 becomes 3.0 × 12700 = 38100, rounded and then written as text.
        writer.writeUriAttribute("x", NumberParser.toXmlString(ValueConverter.toInt64(IndexMath.round(this.x * 12700.0), 14)));
        writer.writeUriAttribute("y", NumberParser.toXmlString(ValueConverter.toInt64(IndexMath.round(this.y * 12700.0), 14)));
        writer.writeUriAttribute("z", NumberParser.toXmlString(ValueConverter.toInt64(IndexMath.round(this.z * 12700.0), 14)));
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

    public final double getZ()
    {
        return this.z;
    }

    public final void setZ(double value)
    {
        this.z = value;
    }
}
