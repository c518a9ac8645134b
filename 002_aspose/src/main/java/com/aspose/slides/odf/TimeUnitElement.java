package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.TimeUnits;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Date axis time unit element (c:baseTimeUnit, c:majorTimeUnit, c:minorTimeUnit): its val
 * attribute, one of days, months and years, kept as the code of TimeUnits. A missing val means
 * days, and days is not written back.
 */
public class TimeUnitElement extends ElementBase2
{
    /**
     * The code of days, the value of an element without val.
     */
    public static final int DEFAULT_VALUE = TimeUnits.parse("days");

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("val");

    private int value;

    public TimeUnitElement(XmlReader reader)
    {
        super(reader);
    }

    public TimeUnitElement()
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
                    value = TimeUnits.parse(reader.getValue());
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
            writer.writeAttribute("val", TimeUnits.toXmlValue(value));
        writer.writeEndElement();
    }

    /**
     * The time unit code.
     */
    public int getValue()
    {
        return value;
    }

    /**
     * Sets the time unit code.
     */
    public void setValue(int value)
    {
        this.value = value;
    }

    /**
     * Creates a time unit child of a date axis.
     */
    public static abstract class Factory extends MulticastDelegate
    {
        public abstract TimeUnitElement createElement();
    }
}
