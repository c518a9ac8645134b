/*
 * Reads background color, clip, image, origin, position, repeat and attachment, plus a TABLE_NAME
 * id, from the shared registry. The color goes through readBytes and the keywords go through
 * readObject with their enum class, while the image, position and name are raw tokens wrapped in
 * new value objects.
 */
package com.aspose.css.prefix;

/**
 * Typed accessors for background properties. Each property id is read by exactly one method.
 */
public class TableReader extends BaseReader
{
    public TableReader(StyleRegistry reader)
    {
        super(reader);
    }
    
    public com.aspose.slides.ms.convert.drawing.ColorValue getColor()
    {
        return readBytes(PropertyId.BACKGROUND_COLOR);
    }
    
    /**
     * readGlyphs decodes BackgroundClip; getOrigin reads the background origin.
     */
    public BackgroundClip readGlyphs()
    {
        return readObject(PropertyId.TABLE_GLYPHS, BackgroundClip.class);
    }
    
    /**
     * Reads BACKGROUND_IMAGE and wraps the token as a LinearGradientValue.
     */
    public com.aspose.css.prefix.values.css.LinearGradientValue getTryCursor()
    {
        return new com.aspose.css.prefix.values.css.LinearGradientValue(readString(PropertyId.BACKGROUND_IMAGE));
    }
    
    public BackgroundOrigin getOrigin()
    {
        return readObject(PropertyId.BACKGROUND_ORIGIN, BackgroundOrigin.class);
    }
    
    public com.aspose.css.prefix.values.css.CornerValue getPosition()
    {
        return new com.aspose.css.prefix.values.css.CornerValue(readString(PropertyId.BACKGROUND_POSITION));
    }
    
    /**
     * Reads BACKGROUND_REPEAT and decodes it to KeywordSet15; nothing is stored between calls.
     */
    public KeywordSet15 getTryCursorCached()
    {
        return readObject(PropertyId.BACKGROUND_REPEAT, KeywordSet15.class);
    }
    
    public BackgroundAttachmentKeyword getAttachment()
    {
        return readObject(PropertyId.BACKGROUND_ATTACHMENT, BackgroundAttachmentKeyword.class);
    }
    
    public com.aspose.css.prefix.values.css.PositionValue readName()
    {
        return new com.aspose.css.prefix.values.css.PositionValue(readString(PropertyId.TABLE_NAME));
    }
}
