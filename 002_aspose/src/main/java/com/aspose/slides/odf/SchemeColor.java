package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.IntCodec2;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * A theme color (schemeClr): the scheme color code of its val attribute (bg1 0, tx1 1, ... lt2
 * 16) and the color transforms applied to it, kept in document order under their element names.
 * The transform helpers here are shared with SystemColor.
 */
public class SchemeColor extends ElementBase2
{
    private int value;
    private List<StyleAttribute> transforms;
    private StyleAttribute.StyleAttributeSource factory;

    /**
     * The transform element names. newTransform ties each index to its element type.
     */
    static final NameIndex TRANSFORM_NAMES = new NameIndex("tint", "shade", "comp", "inv", "gray", "alpha",
            "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod",
            "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma",
            "invGamma");

    @Override
    protected void readElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        while (reader.moveToNextAttribute())
        {
            if (!"xmlns".equals(reader.getPrefix()) && "val".equals(getAttributeName(reader)))
                value = IntCodec2.parse(reader.getValue());
        }
        reader.moveToElement();
        readTransforms(reader, elementName, transforms);
    }

    /**
     * Reads the transform children up to the end tag of the element the reader is on and appends
     * them to the list; unknown children are skipped.
     */
    static void readTransforms(XmlReader reader, String elementName, List<StyleAttribute> transforms)
    {
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read())
        {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                int index = TRANSFORM_NAMES.indexOf(reader.getLocalName());
                if (index >= 0)
                    transforms.addItem(StyleAttribute.ofElement(TRANSFORM_NAMES.getName(index), newTransform(index, reader)));
                else
                    skipped = true;
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
            {
                break;
            }
        }
    }

    /**
     * Makes the element of the transform at the index, read from the reader, or empty when the
     * reader is null.
     */
    static ElementBase2 newTransform(int index, XmlReader reader)
    {
        switch (index)
        {
            case 2: // comp
                return reader == null ? new ThemeExtension() : new ThemeExtension(reader);
            case 3: // inv
                return reader == null ? new FlagElement() : new FlagElement(reader);
            case 4: // gray
                return reader == null ? new Transform() : new Transform(reader);
            case 8: // hue
            case 9: // hueOff
                return reader == null ? new HueModifier() : new HueModifier(reader);
            case 26: // gamma
                return reader == null ? new EmptyElement2() : new EmptyElement2(reader);
            case 27: // invGamma
                return reader == null ? new MarkerElement() : new MarkerElement(reader);
            default:
                return reader == null ? new FloatValue() : new FloatValue(reader);
        }
    }

    /**
     * Makes an empty transform with the given element name and appends it to the list.
     */
    static StyleAttribute createTransform(String name, List<StyleAttribute> transforms)
    {
        int index = TRANSFORM_NAMES.indexOf(name);
        if (index < 0)
            throw new SystemException(StringHelper.concat("Wrong element: ", name));
        StyleAttribute transform = StyleAttribute.ofElement(name, newTransform(index, null));
        transforms.addItem(transform);
        return transform;
    }

    /**
     * Writes the transforms in list order, each under the a prefix and its own name.
     */
    static void writeTransforms(XmlWriter writer, List<StyleAttribute> transforms)
    {
        for (StyleAttribute transform : transforms)
            transform.getElement().writeElement("a", writer, transform.getName());
    }

    public SchemeColor(XmlReader reader)
    {
        super(reader);
    }

    public SchemeColor()
    {
    }

    @Override
    protected void reset()
    {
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
                return createTransform(name, transforms);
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
        writer.writeAttributeString("val", IntCodec2.format(value));
        writeTransforms(writer, transforms);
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

    public StyleAttribute[] getTransforms()
    {
        return transforms.toArray(new StyleAttribute[0]);
    }
}
