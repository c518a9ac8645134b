package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.SystemColorTypes;
import com.aspose.slides.ms.convert.NumberHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * A system color (sysClr): the system color code of its val attribute, the last computed color
 * of its lastClr attribute and the color transforms applied to it, kept in document order under
 * their element names.
 */
public class SystemColor extends ElementBase2
{
    private int value;
    private long lastColor;
    private List<StyleAttribute> transforms;
    private StyleAttribute.StyleAttributeSource factory;

    /**
     * 0xFFFFFFFF marks a last color that is not set; it is then not written.
     */
    public static final long UNSET_LAST_COLOR = 0xFFFFFFFFL;

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("val", "lastClr");

    @Override
    protected void readElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    value = SystemColorTypes.fromName(reader.getValue());
                    break;
                case 1:
                    // 515: hexadecimal number style
                    lastColor = NumberHelper.parseLong(reader.getValue(), 515);
                    break;
            }
        }
        reader.moveToElement();
        SchemeColor.readTransforms(reader, elementName, transforms);
    }

    public SystemColor(XmlReader reader)
    {
        super(reader);
    }

    public SystemColor()
    {
    }

    @Override
    protected void reset()
    {
        lastColor = UNSET_LAST_COLOR;
        transforms = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks()
    {
        factory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String name)
            {
                return SchemeColor.createTransform(name, transforms);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttributeString("val", SystemColorTypes.toName(value));
        // Only the low 24 bits go out, as six upper-case hex digits.
        if (lastColor != UNSET_LAST_COLOR)
            writer.writeAttributeString("lastClr", NumberHelper.format(lastColor & 0xFFFFFFL, "X6"));
        SchemeColor.writeTransforms(writer, transforms);
        writer.writeEndElement();
    }

    /**
     * Creates transforms by element name and appends them to this color.
     */
    public StyleAttribute.StyleAttributeSource getFactory()
    {
        return factory;
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    public long getLastColor()
    {
        return lastColor;
    }

    public void setLastColor(long value)
    {
        lastColor = value;
    }

    public StyleAttribute[] getTransforms()
    {
        return transforms.toArray(new StyleAttribute[0]);
    }
}
