/*
 * Holds an outer-shadow effect in working units and converts it to and from its DrawingML
 * attributes. Lengths are kept in points (EMU divided by 12700), angles in degrees (value divided
 * by 60000) and scales in percent, along with an alignment code, a rotate flag and one optional
 * color. Both constructors start from the same defaults, and the reading constructor then
 * overwrites the attributes and color child it finds. writeTo writes only the attributes that
 * differ from those defaults, then the color. createColor adds a color only while none is present.
 */
package com.aspose.slides.internal.odf;

public class OuterShadow extends ElementReader
{
    /**
     * Kept in points: for example, blurRad 50800 / 12700 = 4.0, and dist is converted the same
     * way.
     */
    private double blurRadius;
    private double distance;
    /**
     * Kept in degrees: for example, dir 5400000 / 60000 = 90.0, and kx and ky are converted the
     * same way.
     */
    private float direction;
    /**
     * Kept in percent, so 100 means unscaled, and that default is omitted by writeTo.
     */
    private float scaleX;
    private float scaleY;
    private float skewX;
    private float skewY;
    /**
     * A byte code from AlignmentCodec. It is compared with DEFAULT_ALIGN to decide whether algn is
     * written.
     */
    private byte alignment;
    private boolean rotateWithShape;
    /**
     * The name is one of the color names at indexes 9 to 14 of CHILD_NAMES, and that name fixes
     * the type of the value that writeTo casts to.
     */
    private NamedElement color;

    public final static byte DEFAULT_ALIGN = AlignmentCodec.parse("b");

    /**
     * Attributes use indexes 0 to 8 and color children use 9 to 14. The byte cases in the
     * constructor, writeTo and createColor depend on these positions, so inserting a name shifts
     * every later case.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex CHILD_NAMES =
        new com.aspose.slides.internal.conversion.NameIndex("blurRad", "dist", "dir", "sx", "sy", "kx", "ky", "algn", "rotWithShape",
        "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

    public OuterShadow(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Defaults are set before reading so that attributes missing from the element keep their
        // default values.
        initDefaults();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (CHILD_NAMES.indexOf(name))
                {
                case (byte)0: { blurRadius = com.aspose.slides.ms.System.Xml.NumberParser.parseDouble(value) / 12700.0; return true; }
                case (byte)1: { distance = com.aspose.slides.ms.System.Xml.NumberParser.parseDouble(value) / 12700.0; return true; }
                case (byte)2: { direction = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value) / 60000.0f; return true; }
                // Two forms are accepted. A trailing % gives the number before it directly, so 50%
                // becomes 50.0. A bare number is read as thousandths of a percent, so 50000 also
                // becomes 50.0.
                case (byte)3: { scaleX = (value.charAt(value.length() - 1) == '%') ? (float)com.aspose.slides.ms.System.Xml.NumberParser.parseDouble(com.aspose.slides.ms.System.StringExtensions.substring(value, 0, value.length() - 1)) : com.aspose.slides.ms.System.Xml.NumberParser.parseFloat(value) / 1000.0f; return true; }
                case (byte)4: { scaleY = (value.charAt(value.length() - 1) == '%') ? (float)com.aspose.slides.ms.System.Xml.NumberParser.parseDouble(com.aspose.slides.ms.System.StringExtensions.substring(value, 0, value.length() - 1)) : com.aspose.slides.ms.System.Xml.NumberParser.parseFloat(value) / 1000.0f; return true; }
                case (byte)5: { skewX = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value) / 60000.0f; return true; }
                case (byte)6: { skewY = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value) / 60000.0f; return true; }
                case (byte)7: { alignment = AlignmentCodec.parse(value); return true; }
                case (byte)8: { rotateWithShape = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value); return true; }
                // A color name has no case here, so it is rejected like any unknown attribute.
                default: return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child)
            {
                // Each recognized color child replaces any color read before it, so when there are
                // several color children only the last is kept.
                switch (CHILD_NAMES.indexOf(reader.name()))
                {
                case (byte)9: { color = new NamedElement("scrgbClr", new SrgbColor(reader)); break; }
                case (byte)10: { color = new NamedElement("srgbClr", new ColorTransforms(reader)); break; }
                case (byte)11: { color = new NamedElement("hslClr", new ColorTransform2(reader)); break; }
                case (byte)12: { color = new NamedElement("sysClr", new SysColor(reader)); break; }
                case (byte)13: { color = new NamedElement("schemeClr", new ColorTransformList(reader)); break; }
                case (byte)14: { color = new NamedElement("prstClr", new PresetColor(reader)); break; }
                default: return false;
                }
                return true;
            }
        });
    }

    public OuterShadow()
    {
        initDefaults();
    }

    /**
     * These defaults are shared by both constructors and mirrored by the skip tests in writeTo:
     * zero lengths, angles and skews, 100 percent scales, DEFAULT_ALIGN and rotation with the
     * shape enabled.
     */
    private void initDefaults()
    {
        this.blurRadius = 0.0F;
        this.distance = 0.0F;
        this.direction = 0.0F;
        this.scaleX = 100.0F;
        this.scaleY = 100.0F;
        this.skewX = 0.0F;
        this.skewY = 0.0F;
        this.alignment = DEFAULT_ALIGN;
        this.rotateWithShape = true;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);

        // Each value is scaled back by the inverse factor and rounded before formatting, so 4.0
        // points * 12700 gives 50800. A value equal to its default is not written.
        if (this.blurRadius != 0.0) writer.writeUriAttribute("blurRad", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(com.aspose.slides.internal.conversion.ValueConverter.toInt64(com.aspose.slides.ms.System.MathExtensions.round(this.blurRadius * 12700.0), 14)));
        if (this.distance != 0.0) writer.writeUriAttribute("dist", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(com.aspose.slides.internal.conversion.ValueConverter.toInt64(com.aspose.slides.ms.System.MathExtensions.round(this.distance * 12700.0), 14)));
        if (this.direction != 0.0f) writer.writeUriAttribute("dir", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.MathExtensions.round(this.direction * 60000.0f), 14)));
        // The form of the scale depends on writer.mapUris. When it is set, the percent value is
        // written with a % suffix, and otherwise it is written as integer thousandths, so 50.0
        // becomes 50000. The reading constructor accepts both forms.
        if (this.scaleX != 100.0f)
        {
            if (writer.mapUris) writer.writeUriAttribute("sx", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(this.scaleX), "%"));
            else writer.writeUriAttribute("sx", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.MathExtensions.round(this.scaleX * 1000.0f), 14)));
        }
        if (this.scaleY != 100.0f)
        {
            if (writer.mapUris) writer.writeUriAttribute("sy", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(this.scaleY), "%"));
            else writer.writeUriAttribute("sy", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.MathExtensions.round(this.scaleY * 1000.0f), 14)));
        }
        if (this.skewX != 0.0f) writer.writeUriAttribute("kx", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.MathExtensions.round(this.skewX * 60000.0f), 14)));
        if (this.skewY != 0.0f) writer.writeUriAttribute("ky", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.MathExtensions.round(this.skewY * 60000.0f), 14)));
        if (this.alignment != DEFAULT_ALIGN) writer.writeUriAttribute("algn", AlignmentCodec.format(this.alignment));
        // rotWithShape defaults to true, so it is written only when false, as 0.
        if (!this.rotateWithShape) writer.writeUriAttribute("rotWithShape", this.rotateWithShape ? "1" : "0");

        if (color != null)
        {
            // The cast follows the name, so the value must be the type that the constructor or
            // createColor pairs with that name. A name outside indexes 9 to 14 writes nothing.
            switch (CHILD_NAMES.indexOf(color.getName()))
            {
            case (byte)9: ((SrgbColor)color.getValue()).writeTo("a", writer, color.getName()); break;
            case (byte)10: ((ColorTransforms)color.getValue()).writeTo("a", writer, color.getName()); break;
            case (byte)11: ((ColorTransform2)color.getValue()).writeTo("a", writer, color.getName()); break;
            case (byte)12: ((SysColor)color.getValue()).writeTo("a", writer, color.getName()); break;
            case (byte)13: ((ColorTransformList)color.getValue()).writeTo("a", writer, color.getName()); break;
            case (byte)14: ((PresetColor)color.getValue()).writeTo("a", writer, color.getName()); break;
            default: break;
            }
        }

        writer.writeEndElement();
    }

    /**
     * Adds an empty color of the named kind and returns its NamedElement so the caller can fill it
     * in. It throws when a color is already present, including one read from XML, or when name is
     * not one of the six color names.
     */
    public final NamedElement createColor(String name)
    {
        if (this.color != null) throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
        switch (CHILD_NAMES.indexOf(name))
        {
        case (byte)9: { this.color = new NamedElement("scrgbClr", new SrgbColor()); break; }
        case (byte)10: { this.color = new NamedElement("srgbClr", new ColorTransforms()); break; }
        case (byte)11: { this.color = new NamedElement("hslClr", new ColorTransform2()); break; }
        case (byte)12: { this.color = new NamedElement("sysClr", new SysColor()); break; }
        case (byte)13: { this.color = new NamedElement("schemeClr", new ColorTransformList()); break; }
        case (byte)14: { this.color = new NamedElement("prstClr", new PresetColor()); break; }
        default: throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
        }
        return this.color;
    }

    public final double getBlurRadius()
    {
        return this.blurRadius;
    }

    public final void setBlurRadius(double value)
    {
        blurRadius = value;
    }

    public final double getDistance()
    {
        return this.distance;
    }

    public final void setDistance(double value)
    {
        distance = value;
    }

    public final float getDirection()
    {
        return this.direction;
    }

    public final void setDirection(float value)
    {
        direction = value;
    }

    public final float getScaleX()
    {
        return this.scaleX;
    }

    public final void setScaleX(float value)
    {
        scaleX = value;
    }

    public final float getScaleY()
    {
        return this.scaleY;
    }

    public final void setScaleY(float value)
    {
        scaleY = value;
    }

    public final float getSkewX()
    {
        return this.skewX;
    }

    public final void setSkewX(float value)
    {
        skewX = value;
    }

    public final float getSkewY()
    {
        return this.skewY;
    }

    public final void setSkewY(float value)
    {
        skewY = value;
    }

    public final byte getAlignment()
    {
        return this.alignment;
    }

    public final void setAlignment(byte value)
    {
        alignment = value;
    }

    public final boolean getRotateWithShape()
    {
        return this.rotateWithShape;
    }

    public final void setRotateWithShape(boolean value)
    {
        rotateWithShape = value;
    }

    public final NamedElement getColor()
    {
        return color;
    }
}
