package com.aspose.css.prefix;

/**
 * Typed accessors for font properties. readHeaderTable returns a reader over the same registry.
 */
public class FontReader extends BaseReader
{
    public FontReader(NodeCursor reader)
    {
        super(reader);
    }
    
    public HeaderReader readHeaderTable()
    {
        return new HeaderReader(this.getReader());
    }
    
    public com.aspose.css.prefix.values.css.CssLength readCharset()
    {
        return readValue(PropertyId.FONT_CHARSET);
    }
    
    /**
     * Glyph and format tables decode to different two-value enums, TypeKindB and TypeKindA.
     */
    public TypeKindB readGlyphTable()
    {
        return readObject(PropertyId.FONT_GLYPH_TABLE, TypeKindB.class);
    }
    
    public com.aspose.css.prefix.values.css.CssLength readEmSize()
    {
        return readValue(PropertyId.FONT_EM_SIZE);
    }
    
    public TypeKindA readFormatTable()
    {
        return readObject(PropertyId.FONT_FORMAT_TABLE, TypeKindA.class);
    }
    
    public com.aspose.css.prefix.values.css.SwitchOperand readNameTable()
    {
        return new com.aspose.css.prefix.values.css.SwitchOperand(readString(PropertyId.FONT_NAME_TABLE));
    }
}
