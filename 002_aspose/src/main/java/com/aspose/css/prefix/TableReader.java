package com.aspose.css.prefix;

/**
 * Typed accessors for table properties. Each property id is read by exactly one method.
 */
public class TableReader extends BaseReader
{
    public TableReader(StyleRegistry reader)
    {
        super(reader);
    }
    
    /**
     * Read through readBytes, so the result comes back as a ColorValue.
     */
    public com.aspose.slides.ms.convert.drawing.ColorValue readHeader()
    {
        return readBytes(PropertyId.TABLE_HEADER);
    }
    
    /**
     * readGlyphs and readIndex both decode TokenKindO but read separate ids, so they can return
     * different values.
     */
    public TokenKindO readGlyphs()
    {
        return readObject(PropertyId.TABLE_GLYPHS, TokenKindO.class);
    }
    
    public com.aspose.css.prefix.values.css.LinearGradientValue readTable()
    {
        return new com.aspose.css.prefix.values.css.LinearGradientValue(readString(PropertyId.TABLE_BODY));
    }
    
    public TokenKindO readIndex()
    {
        return readObject(PropertyId.TABLE_INDEX, TokenKindO.class);
    }
    
    public com.aspose.css.prefix.values.css.CornerValue readOffsets()
    {
        return new com.aspose.css.prefix.values.css.CornerValue(readString(PropertyId.TABLE_OFFSETS));
    }
    
    public KeywordSet15 readCmap()
    {
        return readObject(PropertyId.TABLE_CMAP, KeywordSet15.class);
    }
    
    public TokenKindE readLoca()
    {
        return readObject(PropertyId.TABLE_LOCA, TokenKindE.class);
    }
    
    public com.aspose.css.prefix.values.css.PositionValue readName()
    {
        return new com.aspose.css.prefix.values.css.PositionValue(readString(PropertyId.TABLE_NAME));
    }
}
