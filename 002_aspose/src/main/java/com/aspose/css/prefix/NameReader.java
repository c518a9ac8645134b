package com.aspose.css.prefix;

/**
 * Wraps each name property's raw token in its own value type.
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
     * This no-argument overload sits beside the inherited readString(PropertyId). The call inside
     * passes an id, so it uses the inherited one.
     */
    public com.aspose.css.prefix.values.css.LinearGradientValue readString()
    {
        return new com.aspose.css.prefix.values.css.LinearGradientValue(readString(PropertyId.NAME_STRING));
    }
    
    public com.aspose.css.prefix.values.css.PairValue2 readMapping()
    {
        return new com.aspose.css.prefix.values.css.PairValue2(readString(PropertyId.NAME_MAPPING));
    }
    
    public com.aspose.css.prefix.values.css.BoxValue2 readLanguage()
    {
        return new com.aspose.css.prefix.values.css.BoxValue2(readString(PropertyId.NAME_LANGUAGE));
    }
}
