package com.aspose.css.prefix;

/**
 * Column rule accessors. The color is read through readBytes and so comes back as a ColorValue.
 */
public class HeaderReader extends BaseReader
{
    public HeaderReader(StyleRegistry reader)
    {
        super(reader);
    }
    
    public com.aspose.slides.ms.convert.drawing.ColorValue getColor()
    {
        return readBytes(PropertyId.COLUMN_RULE_COLOR);
    }
    
    public BorderStyle getStyle()
    {
        return readObject(PropertyId.COLUMN_RULE_STYLE, BorderStyle.class);
    }
    
    public com.aspose.css.prefix.values.css.Operand getWidth()
    {
        return new com.aspose.css.prefix.values.css.Operand(readString(PropertyId.COLUMN_RULE_WIDTH));
    }
}
