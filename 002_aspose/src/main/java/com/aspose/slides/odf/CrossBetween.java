package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Value axis crossBetween element (c:crossBetween): whether the axis crosses the category axis
 * between categories or at their midpoints. Its val is kept as a code: 0 for between, 1 for midCat,
 * and -1 for a missing or unknown val, which is written back as between.
 */
public class CrossBetween extends ElementBase2
{
    /**
     * The val names in code order.
     */
    private static final StringSwitchMap VALUE_NAMES = new StringSwitchMap("between", "midCat");

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("val");

    private int value;

    public CrossBetween(XmlReader reader)
    {
        super(reader);
    }

    public CrossBetween()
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
                    value = VALUE_NAMES.indexOf(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = -1;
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
        // val is required, so a value that names no kind goes out as the first one.
        writer.writeAttribute("val", value == 1 ? "midCat" : "between");
        writer.writeEndElement();
    }

    /**
     * The code: 0 between, 1 midCat, -1 unknown.
     */
    public int getValue()
    {
        return value;
    }

    /**
     * Sets the code.
     */
    public void setValue(int value)
    {
        this.value = value;
    }

    /**
     * Creates the crossBetween child of a value axis.
     */
    public static abstract class Factory extends MulticastDelegate
    {
        public abstract CrossBetween createValue();
    }
}
