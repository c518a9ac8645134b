/*
 * Declares the inherited text-combine-upright property, id 242, with default NONE. It extends
 * KeywordOrNumberProperty and supplies the keyword side as a map of none and all; any handling of
 * numbers comes from the base class.
 */
package com.aspose.slides.internal.css2;

public class TextCombineUpright extends com.aspose.slides.internal.properties.KeywordOrNumberProperty
{
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public TextCombineUpright()
    {

    }

    @Override
    public String getName()
    {
        return "text-combine-upright";
    }

    @Override
    public int getPropertyId()
    {
        return 242;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssom.CssConstants.Keywords.NONE;
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return TextCombineUpright.keywords;
    }

    /**
     * Filled once at class load. The none entry here is the same constant that the default
     * returns.
     */
    static
    {
        keywords.add("none", com.aspose.slides.internal.cssom.CssConstants.Keywords.NONE);
        keywords.add("all", com.aspose.slides.internal.cssom.CssConstants.Keywords.ALL);
    }
}
