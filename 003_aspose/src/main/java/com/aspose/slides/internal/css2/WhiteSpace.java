/*
 * Declares the inherited white-space property, id 283, with default NORMAL and keywords normal,
 * pre, nowrap, pre-wrap and pre-line. Its only change to the base parsing is to replace an INITIAL
 * result with the default.
 */
package com.aspose.slides.internal.css2;

public class WhiteSpace extends com.aspose.slides.internal.properties.KeywordProperty
{
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public WhiteSpace()
    {

    }

    @Override
    public String getName()
    {
        return "white-space";
    }

    @Override
    public int getPropertyId()
    {
        return 283;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssom.CssConstants.Keywords.NORMAL;
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return WhiteSpace.keywords;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue parseValue(com.aspose.slides.internal.parser.CssTerm expr, com.aspose.slides.internal.cascade.CssCascade media)
    {
        // Lets the base parse first. Only an INITIAL result is swapped, here for NORMAL, and any
        // other result is returned untouched.
        com.aspose.slides.internal.cssom.CssValue v = super.parseValue(expr, media);
        if (v == com.aspose.slides.internal.cssom.CssConstants.Keywords.INITIAL)
        {
            v = this.getDefaultValue();
        }
        return v;
    }

    /**
     * Runs once at class load. The NORMAL registered here is the same constant getDefaultValue
     * returns, so parsing normal and parsing initial give one object.
     */
    static
    {
        keywords.add("normal", com.aspose.slides.internal.cssom.CssConstants.Keywords.NORMAL);
        keywords.add("pre", com.aspose.slides.internal.cssom.CssConstants.Keywords.PRE);
        keywords.add("nowrap", com.aspose.slides.internal.cssom.CssConstants.Keywords.NOWRAP);
        keywords.add("pre-wrap", com.aspose.slides.internal.cssom.CssConstants.Keywords.PRE_WRAP);
        keywords.add("pre-line", com.aspose.slides.internal.cssom.CssConstants.Keywords.PRE_LINE);
    }
}
