/*
 * Declares the inherited text-align-last property, id 241, for the keyword-property base, with
 * default AUTO and seven accepted keywords. Unlike TextAlign it overrides neither resolving nor
 * parsing, so INITIAL and right-to-left direction get no special treatment in this class.
 */
package com.aspose.slides.internal.css2;

public class TextAlignLast extends com.aspose.slides.internal.properties.KeywordProperty
{
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public TextAlignLast()
    {

    }

    @Override
    public String getName()
    {
        return "text-align-last";
    }

    @Override
    public int getPropertyId()
    {
        return 241;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    /**
     * AUTO is returned directly, so the default is the same object the word auto is registered to.
     */
    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssom.CssConstants.Keywords.AUTO;
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return TextAlignLast.keywords;
    }

    /**
     * Runs once at class load. start, end, left and right stay distinct values, with no mapping
     * between logical and physical sides at this level.
     */
    static
    {
        keywords.add("auto", com.aspose.slides.internal.cssom.CssConstants.Keywords.AUTO);
        keywords.add("start", com.aspose.slides.internal.cssom.CssConstants.Keywords.START);
        keywords.add("end", com.aspose.slides.internal.cssom.CssConstants.Keywords.END);
        keywords.add("left", com.aspose.slides.internal.cssom.CssConstants.Keywords.LEFT);
        keywords.add("right", com.aspose.slides.internal.cssom.CssConstants.Keywords.RIGHT);
        keywords.add("center", com.aspose.slides.internal.cssom.CssConstants.Keywords.CENTER);
        keywords.add("justify", com.aspose.slides.internal.cssom.CssConstants.Keywords.JUSTIFY);
    }
}
