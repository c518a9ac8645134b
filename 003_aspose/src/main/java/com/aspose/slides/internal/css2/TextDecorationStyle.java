/*
 * Declares the non-inherited text-decoration-style property, id 248. It gives the keyword-property
 * base a SOLID default and a map of five line styles: solid, double, dotted, dashed and wavy.
 */
package com.aspose.slides.internal.css2;

public class TextDecorationStyle extends com.aspose.slides.internal.properties.KeywordProperty
{
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public TextDecorationStyle()
    {

    }

    @Override
    public String getName()
    {
        return "text-decoration-style";
    }

    @Override
    public int getPropertyId()
    {
        return 248;
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    /**
     * The default is also the first keyword registered, so an unset style and an explicit solid
     * refer to one constant.
     */
    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssom.CssConstants.Keywords.SOLID;
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return TextDecorationStyle.keywords;
    }

    /**
     * Populated once when the class initialises, before any instance can reach it through
     * getKeywords.
     */
    static
    {
        keywords.add("solid", com.aspose.slides.internal.cssom.CssConstants.Keywords.SOLID);
        keywords.add("double", com.aspose.slides.internal.cssom.CssConstants.Keywords.DOUBLE);
        keywords.add("dotted", com.aspose.slides.internal.cssom.CssConstants.Keywords.DOTTED);
        keywords.add("dashed", com.aspose.slides.internal.cssom.CssConstants.Keywords.DASHED);
        keywords.add("wavy", com.aspose.slides.internal.cssom.CssConstants.Keywords.WAVY);
    }
}
