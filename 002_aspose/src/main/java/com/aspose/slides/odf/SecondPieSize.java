package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Chart second pie size element (c:secondPieSize of an of-pie chart): the size of the second plot
 * as a percentage of the first in its val attribute, 75 when absent. A trailing percent sign is
 * accepted on reading; the value is written as a plain number and only when it is not 75.
 */
public class SecondPieSize extends ElementBase2
{
    /**
     * The size of an element without val; it is not written.
     */
    public static final int DEFAULT_VALUE = 75;

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("val");

    private int value;

    public SecondPieSize(XmlReader reader)
    {
        super(reader);
    }

    public SecondPieSize()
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
     * The size in percent.
     */
    public int getValue()
    {
        return value;
    }

    /**
     * Sets the size in percent.
     */
    public void setValue(int value)
    {
        this.value = value;
    }

    /**
     * Creates the second pie size child of an of-pie chart group.
     */
    public static abstract class SecondPieSizeSupplier extends MulticastDelegate
    {
        public abstract SecondPieSize create();
    }

    /**
     * Sets the second pie size child of an of-pie chart group; null removes it.
     */
    public static abstract class SecondPieSizeAssigner extends MulticastDelegate
    {
        public abstract void apply(SecondPieSize value);
    }
}
