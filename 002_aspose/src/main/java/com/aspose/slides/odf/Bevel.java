package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Bevel element of a 3-D shape (a:bevelT, a:bevelB): width (w) and height (h) in EMUs, 76200 when
 * absent, and the preset bevel type (prst, kept as its name), circle when absent.
 */
public class Bevel extends ElementBase2
{
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("w", "h", "prst");

    /**
     * The value of w when the attribute is absent; it is not written.
     */
    public static final long DEFAULT_WIDTH = 76200L;

    /**
     * The value of h when the attribute is absent; it is not written.
     */
    public static final long DEFAULT_HEIGHT = 76200L;

    /**
     * The value of prst when the attribute is absent; it is not written.
     */
    public static final String DEFAULT_PRESET = "circle";

    private long width;
    private long height;
    private String preset;

    public Bevel(XmlReader reader)
    {
        super(reader);
    }

    public Bevel()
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
        // An unknown child is skipped whole, which leaves the reader on the node after it, so no
        // read follows a skip. A repeated child replaces the one read before it.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            reader.skip();
            skipped = true;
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
                    width = NumberParser.parseLong(reader.getValue());
                    break;
                case 1:
                    height = NumberParser.parseLong(reader.getValue());
                    break;
                case 2:
                    preset = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        width = DEFAULT_WIDTH;
        height = DEFAULT_HEIGHT;
        preset = DEFAULT_PRESET;
    }

    @Override
    protected void initCallbacks()
    {
    }

    /**
     * No child has to be there.
     */
    @Override
    protected void finish()
    {
    }

    /**
     * Writes the attributes that differ from their defaults, then the children in schema order
     * under the "a" prefix.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (width != DEFAULT_WIDTH)
            writer.writeAttribute("w", NumberParser.toString(width));
        if (height != DEFAULT_HEIGHT)
            writer.writeAttribute("h", NumberParser.toString(height));
        if (preset != null && !StringHelper.areEqual(preset, DEFAULT_PRESET))
            writer.writeAttribute("prst", preset);
        writer.writeEndElement();
    }
}
