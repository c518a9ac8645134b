/*
 * Declares the inherited target-name property, id 296, whose default is CURRENT. It extends
 * KeywordOrStringProperty and gives that base a map of five keywords: current, root, parent, new
 * and modal.
 */
package com.aspose.slides.internal.css2;

public class TargetName extends com.aspose.slides.internal.properties.KeywordOrStringProperty
{
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public TargetName()
    {

    }

    @Override
    public String getName()
    {
        return "target-name";
    }

    @Override
    public int getPropertyId()
    {
        return 296;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssom.CssConstants.Keywords.CURRENT;
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return TargetName.keywords;
    }

    /**
     * Runs once when the class is initialised, so the map is full before any instance exists to
     * call getKeywords. CURRENT is one of the entries, so a parsed current and the default refer
     * to the same CssConstants constant.
     */
    static
    {
        keywords.add("current", com.aspose.slides.internal.cssom.CssConstants.Keywords.CURRENT);
        keywords.add("root", com.aspose.slides.internal.cssom.CssConstants.Keywords.ROOT);
        keywords.add("parent", com.aspose.slides.internal.cssom.CssConstants.Keywords.PARENT);
        keywords.add("new", com.aspose.slides.internal.cssom.CssConstants.Keywords.NEW);
        keywords.add("modal", com.aspose.slides.internal.cssom.CssConstants.Keywords.MODAL);
    }
}
