/*
 * Declares the non-inherited table-layout property, id 238, to the keyword-property base. It
 * supplies the property's name, an AUTO default and a two-entry map that turns the words auto and
 * fixed into the matching CssConstants keyword objects.
 */
package com.aspose.slides.internal.css2;

public class TableLayout extends com.aspose.slides.internal.properties.KeywordProperty
{
    /**
     * The map is static, so every instance shares it. The static block fills it once at class
     * load, and getKeywords returns this same map each time.
     */
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public TableLayout()
    {

    }

    @Override
    public String getName()
    {
        return "table-layout";
    }

    @Override
    public int getPropertyId()
    {
        return 238;
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssom.CssConstants.Keywords.AUTO;
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return TableLayout.keywords;
    }

    static
    {
        keywords.add("auto", com.aspose.slides.internal.cssom.CssConstants.Keywords.AUTO);
        keywords.add("fixed", com.aspose.slides.internal.cssom.CssConstants.Keywords.FIXED);
    }
}
