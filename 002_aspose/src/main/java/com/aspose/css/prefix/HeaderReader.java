package com.aspose.css.prefix;

/**
 * Header accessors. The magic value is read through readBytes and so comes back as a ColorValue.
 */
public class HeaderReader extends BaseReader
{
    public HeaderReader(StyleRegistry reader)
    {
        super(reader);
    }
    
    public com.aspose.slides.ms.convert.drawing.ColorValue readMagic()
    {
        return readBytes(PropertyId.HEADER_MAGIC);
    }
    
    public TokenKindM readVersionTable()
    {
        return readObject(PropertyId.HEADER_VERSION_TABLE, TokenKindM.class);
    }
    
    public com.aspose.css.prefix.values.css.Operand readFlags()
    {
        return new com.aspose.css.prefix.values.css.Operand(readString(PropertyId.HEADER_FLAGS));
    }
}
