/*
 * Each accessor makes a single readString call on one PropertyId, three under NAME_ ids and two
 * under BORDER_IMAGE_ ids. Nothing is cached, so every call builds a new wrapper from the token
 * the registry holds at that moment.
 */
package com.aspose.css.prefix;

/**
 * Border image properties; wraps each raw token in its own value type.
 */
public class NameReader extends BaseReader
{
    public NameReader(StyleRegistry reader)
    {
        super(reader);
    }
    
    public com.aspose.css.prefix.values.css.QuadOperands readPlatform()
    {
        return new com.aspose.css.prefix.values.css.QuadOperands(readString(PropertyId.NAME_PLATFORM));
    }
    
    public com.aspose.css.prefix.values.css.QuadBlocks readEncodingRecord()
    {
        return new com.aspose.css.prefix.values.css.QuadBlocks(readString(PropertyId.NAME_ENCODING_RECORD));
    }
    
    /**
     * The image source is wrapped as LinearGradientValue, the same type TableReader uses for the
     * background image.
     */
    public com.aspose.css.prefix.values.css.LinearGradientValue getSource()
    {
        return new com.aspose.css.prefix.values.css.LinearGradientValue(readString(PropertyId.BORDER_IMAGE_SOURCE));
    }
    
    public com.aspose.css.prefix.values.css.PairValue2 getRepeat()
    {
        return new com.aspose.css.prefix.values.css.PairValue2(readString(PropertyId.BORDER_IMAGE_REPEAT));
    }
    
    public com.aspose.css.prefix.values.css.BoxValue2 readLanguage()
    {
        return new com.aspose.css.prefix.values.css.BoxValue2(readString(PropertyId.NAME_LANGUAGE));
    }
}
