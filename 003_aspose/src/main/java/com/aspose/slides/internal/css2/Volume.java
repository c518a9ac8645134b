/*
 * Declares the inherited volume property, id 282, with default MEDIUM and six loudness keywords
 * for its KeywordOrNumberProperty base. resolveValue lets the base resolve first, then checks only
 * numeric results: a NumberValue or PercentageValue outside 0 to 100 is replaced by MEDIUM.
 */
package com.aspose.slides.internal.css2;

public class Volume extends com.aspose.slides.internal.properties.KeywordOrNumberProperty
{
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public Volume()
    {

    }

    @Override
    public String getName()
    {
        return "volume";
    }

    @Override
    public int getPropertyId()
    {
        return 282;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssom.CssConstants.Keywords.MEDIUM;
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return Volume.keywords;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue resolveValue(com.aspose.slides.internal.cssom.CssElement element, com.aspose.slides.internal.cascade.CssCascade media, String rule,
                                                                 com.aspose.slides.internal.style.StyleDeclaration styleDeclaration, com.aspose.slides.internal.cssom.CssValue value, int propertyId)
    {
        com.aspose.slides.internal.cssom.CssValue inherited = super.resolveValue(element, media, rule, styleDeclaration, value, propertyId);
        com.aspose.slides.internal.style.NumericValue temp = null;
        // temp stays null for keywords and other value kinds, which skip the range check and pass
        // through unchanged.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(inherited, com.aspose.slides.internal.style.NumberValue.class))
        {
            temp = com.aspose.slides.internal.conversion.ValueConverter.castTo(inherited, com.aspose.slides.internal.style.NumberValue.class);
        }
        // This is checked after the NumberValue test, so if a value passed both tests, the
        // PercentageValue cast is the one kept.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(inherited, com.aspose.slides.internal.style.PercentageValue.class))
        {
            temp = com.aspose.slides.internal.conversion.ValueConverter.castTo(inherited, com.aspose.slides.internal.style.PercentageValue.class);
        }
        if (temp != null)
        {
            // Reads the number with unit code 1, as passed here. Both ends of the range are
            // inclusive, so 0 and 100 survive, while 150 or -5 becomes MEDIUM.
            float v = temp.getFloatValue((short)1);
            if (v < 0.0f || v > 100.0f)
            {
                return com.aspose.slides.internal.cssom.CssConstants.Keywords.MEDIUM;
            }
        }
        return inherited;
    }

    /**
     * Filled once at class load. The MEDIUM registered here is the same constant used as the
     * default and as the out-of-range replacement.
     */
    static
    {
        keywords.add("silent", com.aspose.slides.internal.cssom.CssConstants.Keywords.SILENT);
        keywords.add("x-soft", com.aspose.slides.internal.cssom.CssConstants.Keywords.X_SOFT);
        keywords.add("soft", com.aspose.slides.internal.cssom.CssConstants.Keywords.SOFT);
        keywords.add("medium", com.aspose.slides.internal.cssom.CssConstants.Keywords.MEDIUM);
        keywords.add("loud", com.aspose.slides.internal.cssom.CssConstants.Keywords.LOUD);
        keywords.add("x-loud", com.aspose.slides.internal.cssom.CssConstants.Keywords.X_LOUD);
    }
}
