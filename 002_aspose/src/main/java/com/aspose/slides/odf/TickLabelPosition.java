package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.TickLabelPositions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Chart axis tick label position element (c:tickLblPos): its val attribute, one of high, low,
 * nextTo and none, kept as the code of TickLabelPositions. A missing val means nextTo, and nextTo
 * is not written back.
 */
public class TickLabelPosition extends ElementBase2
{
    /**
     * The code of nextTo, the value of an element without val.
     */
    public static final int DEFAULT_VALUE = TickLabelPositions.parse("nextTo");

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("val");

    private int value;

    public TickLabelPosition(XmlReader reader)
    {
        super(reader);
    }

    public TickLabelPosition()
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
                    value = TickLabelPositions.parse(reader.getValue());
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
            writer.writeAttribute("val", TickLabelPositions.toXmlValue(value));
        writer.writeEndElement();
    }

    /**
     * The tick label position code.
     */
    public int getValue()
    {
        return value;
    }

    /**
     * Sets the tick label position code.
     */
    public void setValue(int value)
    {
        this.value = value;
    }

    /**
     * Creates the tick label position child of a parent.
     */
    public static abstract class Factory extends MulticastDelegate
    {
        public abstract TickLabelPosition create();
    }

    /**
     * Sets the tick label position child of a parent.
     */
    public static abstract class Setter extends MulticastDelegate
    {
        public abstract void set(TickLabelPosition element);
    }
}
