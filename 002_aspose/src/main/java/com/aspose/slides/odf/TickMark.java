package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.AxisCrossings;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Chart axis tick mark element (c:majorTickMark, c:minorTickMark): its val attribute, one of
 * cross, in, none and out, kept as the code of AxisCrossings. A missing val means cross, and cross
 * is not written back.
 */
public class TickMark extends ElementBase2
{
    /**
     * The code of cross, the value of an element without val.
     */
    public static final int DEFAULT_VALUE = AxisCrossings.parse("cross");

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("val");

    private int value;

    public TickMark(XmlReader reader)
    {
        super(reader);
    }

    public TickMark()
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
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    value = AxisCrossings.parse(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = DEFAULT_VALUE;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (value != DEFAULT_VALUE)
            writer.writeAttribute("val", AxisCrossings.toXmlValue(value));
        writer.writeEndElement();
    }

    /**
     * The tick mark code.
     */
    public int getValue()
    {
        return value;
    }

    /**
     * Sets the tick mark code.
     */
    public void setValue(int value)
    {
        this.value = value;
    }

    /**
     * Creates the tick mark child of a parent.
     */
    public static abstract class Factory extends MulticastDelegate
    {
        public abstract TickMark create();
    }

    /**
     * Sets the tick mark child of a parent.
     */
    public static abstract class Setter extends MulticastDelegate
    {
        public abstract void set(TickMark element);
    }
}
