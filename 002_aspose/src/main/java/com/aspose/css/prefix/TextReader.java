/*
 * Reads eight TEXT_ properties from a NodeCursor used as the registry. Three decode to animation
 * keyword enums through readObject, two wrap the raw token, two parse it with CssLength.parse, and
 * the scale is unwrapped to a float.
 */
package com.aspose.css.prefix;

public class TextReader extends BaseReader
{
    public TextReader(NodeCursor reader)
    {
        super(reader);
    }
    
    public com.aspose.css.prefix.values.css.KeywordValue readFamily()
    {
        return new com.aspose.css.prefix.values.css.KeywordValue(readString(PropertyId.TEXT_FAMILY));
    }
    
    /**
     * Parses the raw readString token itself, instead of using readValue, which goes through a
     * different registry lookup.
     */
    public com.aspose.css.prefix.values.css.CssLength readStyle()
    {
        return com.aspose.css.prefix.values.css.CssLength.parse(readString(PropertyId.TEXT_STYLE));
    }
    
    public com.aspose.css.prefix.values.css.CssLength readEncoding()
    {
        return com.aspose.css.prefix.values.css.CssLength.parse(readString(PropertyId.TEXT_ENCODING));
    }
    
    public AnimationDirectionKeyword readFace()
    {
        return readObject(PropertyId.TEXT_FACE, AnimationDirectionKeyword.class);
    }
    
    public com.aspose.css.prefix.values.css.BoxSpacing readNames()
    {
        return new com.aspose.css.prefix.values.css.BoxSpacing(readString(PropertyId.TEXT_NAMES));
    }
    
    public AnimationFillModeKeyword readSettings()
    {
        return readObject(PropertyId.TEXT_SETTINGS, AnimationFillModeKeyword.class);
    }
    
    public AnimationPlayStateKeyword readMetrics()
    {
        return readObject(PropertyId.TEXT_METRICS, AnimationPlayStateKeyword.class);
    }
    
    /**
     * Gets the TEXT_SCALE length through readValue and returns only the float from its getValue().
     */
    public float readScale()
    {
        return readValue(PropertyId.TEXT_SCALE).getValue();
    }
}
