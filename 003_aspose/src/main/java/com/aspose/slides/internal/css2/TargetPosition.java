/*
 * Declares the non-inherited target-position property, id 294, with default ABOVE. Its keyword map
 * of above, behind, front and back is what the keyword-property base looks words up against.
 */
package com.aspose.slides.internal.css2;

public class TargetPosition extends com.aspose.slides.internal.properties.KeywordProperty
{
    /**
     * One static map serves the whole class. getKeywords returns this reference itself, so all
     * instances look words up in the same four entries filled by the static block.
     */
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public TargetPosition()
    {

    }

    @Override
    public String getName()
    {
        return "target-position";
    }

    @Override
    public int getPropertyId()
    {
        return 294;
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssom.CssConstants.Keywords.ABOVE;
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return TargetPosition.keywords;
    }

    static
    {
        keywords.add("above", com.aspose.slides.internal.cssom.CssConstants.Keywords.ABOVE);
        keywords.add("behind", com.aspose.slides.internal.cssom.CssConstants.Keywords.BEHIND);
        keywords.add("front", com.aspose.slides.internal.cssom.CssConstants.Keywords.FRONT);
        keywords.add("back", com.aspose.slides.internal.cssom.CssConstants.Keywords.BACK);
    }
}
