package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Point in 3-D space (a:anchor of a backdrop): its x, y and z coordinates in EMUs, all
 * required. The coordinates are kept as numbers and written rounded to whole EMUs.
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
                && (reader.getNodeType() != 15 || !StringHelper.areEqual(reader.getLocalName(), startName)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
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
                    x = NumberParser.parseDouble(reader.getValue());
                    break;
                case 1:
                    y = NumberParser.parseDouble(reader.getValue());
                    break;
                case 2:
                    z = NumberParser.parseDouble(reader.getValue());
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
     * Writes the three attributes, which the schema requires, as whole EMUs.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("x", NumberParser.toString(Math.round(x)));
        writer.writeAttribute("y", NumberParser.toString(Math.round(y)));
        writer.writeAttribute("z", NumberParser.toString(Math.round(z)));
        writer.writeEndElement();
    }

    /**
     * The x value.
     */
    public double getX()
    {
        return x;
    }

    /**
     * Sets the x value.
     */
    public void setX(double value)
    {
        x = value;
    }

    /**
     * The y value.
     */
    public double getY()
    {
        return y;
    }

    /**
     * Sets the y value.
     */
    public void setY(double value)
    {
        y = value;
    }

    /**
     * The z value.
     */
    public double getZ()
    {
        return z;
    }

    /**
     * Sets the z value.
     */
    public void setZ(double value)
    {
        z = value;
    }
}
