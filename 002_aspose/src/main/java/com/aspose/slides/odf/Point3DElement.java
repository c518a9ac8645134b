package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Point in 3-D space (a:anchor of a backdrop): its x, y and z coordinates, all required. The
 * attributes are in EMUs, but the fields hold points: each value is divided by 12700 on read and
 * multiplied back, rounded to a whole EMU, on write.
 */
public class Point3DElement extends ElementBase2
{
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("x", "y", "z");

    private double x;
    private double y;
    private double z;

    public Point3DElement(XmlReader reader)
    {
        super(reader);
    }

    public Point3DElement()
    {
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // Children are not part of this element; each is skipped whole, which leaves the reader on
        // the node after it, so no read follows a skip.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                reader.skip();
                skipped = true;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no value of this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    x = NumberParser.parseLong(reader.getValue()) / 12700d;
                    break;
                case 1:
                    y = NumberParser.parseLong(reader.getValue()) / 12700d;
                    break;
                case 2:
                    z = NumberParser.parseLong(reader.getValue()) / 12700d;
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    /**
     * Writes the three attributes, which the schema requires, in whole EMUs.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("x", NumberParser.toString(Math.round(x * 12700d)));
        writer.writeAttribute("y", NumberParser.toString(Math.round(y * 12700d)));
        writer.writeAttribute("z", NumberParser.toString(Math.round(z * 12700d)));
        writer.writeEndElement();
    }

    /**
     * The x coordinate in points.
     */
    public double getX()
    {
        return x;
    }

    /**
     * Sets the x coordinate in points.
     */
    public void setX(double value)
    {
        x = value;
    }

    /**
     * The y coordinate in points.
     */
    public double getY()
    {
        return y;
    }

    /**
     * Sets the y coordinate in points.
     */
    public void setY(double value)
    {
        y = value;
    }

    /**
     * The z coordinate in points.
     */
    public double getZ()
    {
        return z;
    }

    /**
     * Sets the z coordinate in points.
     */
    public void setZ(double value)
    {
        z = value;
    }
}
