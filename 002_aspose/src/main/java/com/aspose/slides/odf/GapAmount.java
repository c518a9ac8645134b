package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Chart gap element (c:gapWidth, c:gapDepth): the gap as a percentage in its val attribute, 150
 * when absent. A trailing percent sign is accepted on reading; the value is written as a plain
 * number and only when it is not 150.
 */
public class GapAmount extends ElementBase2
{
    /**
     * The gap of an element without val; it is not written.
     */
    public static final int DEFAULT_VALUE = 150;

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("val");

    private int value;

    public GapAmount(XmlReader reader)
    {
        super(reader);
    }

    public GapAmount()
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
                    String number = reader.getValue().trim();
                    if (number.endsWith("%"))
                        number = number.substring(0, number.length() - 1);
                    value = NumberParser.toUInt16(number) & 0xffff;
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
            writer.writeAttribute("val", NumberParser.toString(value));
        writer.writeEndElement();
    }

    /**
     * The gap in percent.
     */
    public int getValue()
    {
        return value;
    }

    /**
     * Sets the gap in percent.
     */
    public void setValue(int value)
    {
        this.value = value;
    }

    /**
     * Creates the gap child of a chart group.
     */
    public static abstract class Producer extends MulticastDelegate
    {
        public abstract GapAmount produce();
    }

    /**
     * Sets the gap child of a chart group; null removes it.
     */
    public static abstract class Applier extends MulticastDelegate
    {
        public abstract void apply(GapAmount value);
    }
}
