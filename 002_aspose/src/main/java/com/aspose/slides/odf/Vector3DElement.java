package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Vector in 3-D space (a:norm and a:up of a backdrop): its dx, dy and dz distances in EMUs,
 * all required. The distances are kept as numbers and written rounded to whole EMUs.
 */
public class Vector3DElement extends ElementBase2
{
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("dx", "dy", "dz");

    private double x;
    private double y;
    private double z;

    public Vector3DElement(XmlReader reader)
    {
        super(reader);
    }

    public Vector3DElement()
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
        writer.writeAttribute("dx", NumberParser.toString(Math.round(x)));
        writer.writeAttribute("dy", NumberParser.toString(Math.round(y)));
        writer.writeAttribute("dz", NumberParser.toString(Math.round(z)));
        writer.writeEndElement();
    }

    /**
     * The dx value.
     */
    public double getX()
    {
        return x;
    }

    /**
     * Sets the dx value.
     */
    public void setX(double value)
    {
        x = value;
    }

    /**
     * The dy value.
     */
    public double getY()
    {
        return y;
    }

    /**
     * Sets the dy value.
     */
    public void setY(double value)
    {
        y = value;
    }

    /**
     * The dz value.
     */
    public double getZ()
    {
        return z;
    }

    /**
     * Sets the dz value.
     */
    public void setZ(double value)
    {
        z = value;
    }
}
