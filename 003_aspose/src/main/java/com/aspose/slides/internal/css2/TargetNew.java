/*
 * Declares the non-inherited target-new property, id 295, for the keyword-property base. Its
 * default is WINDOW, and its map holds the three keywords window, tab and none.
 */
package com.aspose.slides.internal.css2;

public class TargetNew extends com.aspose.slides.internal.properties.KeywordProperty
{
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public TargetNew()
    {

    }

    @Override
    public String getName()
    {
        return "target-new";
    }

    @Override
    public int getPropertyId()
    {
        return 295;
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssom.CssConstants.Keywords.WINDOW;
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return TargetNew.keywords;
    }

    /**
     * Filled once at class load. Each word maps to the CssConstants object of the same name, so
     * getDefaultValue's WINDOW is the very value that the word window is registered to.
     */
    static
    {
        keywords.add("window", com.aspose.slides.internal.cssom.CssConstants.Keywords.WINDOW);
        keywords.add("tab", com.aspose.slides.internal.cssom.CssConstants.Keywords.TAB);
        keywords.add("none", com.aspose.slides.internal.cssom.CssConstants.Keywords.NONE);
    }
}
