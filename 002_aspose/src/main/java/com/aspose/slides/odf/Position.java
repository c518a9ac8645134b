package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Point element (CT_Point2D: a:off, a:chOff, xdr:pos, p:origin...): its x and y coordinates. The
 * attributes are in EMUs, but the fields hold points: each value is divided by 12700 on read and
 * multiplied back, rounded to a whole EMU, on write.
 */
public class Position extends ElementBase2
{
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("x", "y");

    private double x;
    private double y;

    public Position(XmlReader reader)
    {
        super(reader);
    }

    public Position()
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
     * Writes both attributes, which the schema requires, in whole EMUs.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("x", NumberParser.toString(Math.round(x * 12700d)));
        writer.writeAttribute("y", NumberParser.toString(Math.round(y * 12700d)));
        writer.writeEndElement();
    }

    /**
     * The x value in points.
     */
    public double getX()
    {
        return x;
    }

    /**
     * Sets the x value in points.
     */
    public void setX(double value)
    {
        x = value;
    }

    /**
     * The y value in points.
     */
    public double getY()
    {
        return y;
    }

    /**
     * Sets the y value in points.
     */
    public void setY(double value)
    {
        y = value;
    }

    /**
     * Creates the offset child of a parent.
     */
    public static abstract class OffsetFactory extends MulticastDelegate
    {
        public abstract Position create();
    }

    /**
     * Sets the offset child of a parent; null removes it.
     */
    public static abstract class OffsetSetter extends MulticastDelegate
    {
        public abstract void set(Position value);
    }
}
