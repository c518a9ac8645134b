package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Extent element (CT_PositiveSize2D: a:ext, a:chExt, xdr:ext...): its width cx and height cy. The
 * attributes are in EMUs, but the fields hold points: each value is divided by 12700 on read and
 * multiplied back, rounded to a whole EMU, on write.
 */
public class AnchorExtent extends ElementBase2
{
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("cx", "cy");

    private double cx;
    private double cy;

    public AnchorExtent(XmlReader reader)
    {
        super(reader);
    }

    public AnchorExtent()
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
                    cx = NumberParser.parseLong(reader.getValue()) / 12700d;
                    break;
                case 1:
                    cy = NumberParser.parseLong(reader.getValue()) / 12700d;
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
        writer.writeAttribute("cx", NumberParser.toString(Math.round(cx * 12700d)));
        writer.writeAttribute("cy", NumberParser.toString(Math.round(cy * 12700d)));
        writer.writeEndElement();
    }

    /**
     * The cx value in points.
     */
    public double getCx()
    {
        return cx;
    }

    /**
     * Sets the cx value in points.
     */
    public void setCx(double value)
    {
        cx = value;
    }

    /**
     * The cy value in points.
     */
    public double getCy()
    {
        return cy;
    }

    /**
     * Sets the cy value in points.
     */
    public void setCy(double value)
    {
        cy = value;
    }

    /**
     * Creates the extents child of a parent.
     */
    public static abstract class ExtentsFactory extends MulticastDelegate
    {
        public abstract AnchorExtent create();
    }

    /**
     * Sets the extents child of a parent; null removes it.
     */
    public static abstract class ExtentsSetter extends MulticastDelegate
    {
        public abstract void set(AnchorExtent value);
    }
}
