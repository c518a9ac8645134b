/*
 * Declares the inherited text-decoration-skip property, id 247, for the keyword-property base,
 * with OBJECTS as its default and six keywords. It overrides no parsing, so how these keywords
 * combine is left to the base class.
 */
package com.aspose.slides.internal.css2;

public class TextDecorationSkip extends com.aspose.slides.internal.properties.KeywordProperty
{
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public TextDecorationSkip()
    {

    }

    @Override
    public String getName()
    {
        return "text-decoration-skip";
    }

    @Override
    public int getPropertyId()
    {
        return 247;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    /**
     * OBJECTS, not NONE, is the starting value when nothing is declared.
     */
    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssom.CssConstants.Keywords.OBJECTS;
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return TextDecorationSkip.keywords;
    }

    /**
     * Filled once at class load. box-decoration keeps its hyphen in the key, while its constant is
     * BOX_DECORATION.
     */
    static
    {
        keywords.add("none", com.aspose.slides.internal.cssom.CssConstants.Keywords.NONE);
        keywords.add("objects", com.aspose.slides.internal.cssom.CssConstants.Keywords.OBJECTS);
        keywords.add("spaces", com.aspose.slides.internal.cssom.CssConstants.Keywords.SPACES);
        keywords.add("ink", com.aspose.slides.internal.cssom.CssConstants.Keywords.INK);
        keywords.add("edges", com.aspose.slides.internal.cssom.CssConstants.Keywords.EDGES);
        keywords.add("box-decoration", com.aspose.slides.internal.cssom.CssConstants.Keywords.BOX_DECORATION);
    }
}
