/*
 * Declares the non-inherited text-decoration-line property, id 246, whose values are lists.
 * parseValue walks the term chain and collects one keyword result per term into a CssValueList.
 * The default is a list holding only NONE.
 */
package com.aspose.slides.internal.css2;

public class TextDecorationLine extends com.aspose.slides.internal.properties.KeywordProperty
{
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public TextDecorationLine()
    {

    }

    @Override
    public String getName()
    {
        return "text-decoration-line";
    }

    @Override
    public int getPropertyId()
    {
        return 246;
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    /**
     * Builds a new list on each call, so callers never share or alter one default instance.
     */
    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return new com.aspose.slides.internal.cssom.CssValueList(com.aspose.slides.internal.cssom.CssConstants.Keywords.NONE);
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return TextDecorationLine.keywords;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue parseValue(com.aspose.slides.internal.parser.CssTerm expr, com.aspose.slides.internal.cascade.CssCascade media)
    {
        com.aspose.slides.internal.cssom.CssValueList value = new com.aspose.slides.internal.cssom.CssValueList();
        // The do-while parses before it tests, so the first expr must be non-null. For underline
        // followed by line-through the loop runs twice and yields a list of UNDERLINE then
        // LINE_THROUGH.
        do
        {
            com.aspose.slides.internal.cssom.CssValue v = super.parseValue(expr, media);
            // Results are added in term order, with no check for duplicates or for none mixed with
            // other line keywords.
            value.add(v);
            expr = expr.getNext();
        } while (expr != null);
        return value;
    }

    static
    {
        keywords.add("none", com.aspose.slides.internal.cssom.CssConstants.Keywords.NONE);
        keywords.add("underline", com.aspose.slides.internal.cssom.CssConstants.Keywords.UNDERLINE);
        keywords.add("overline", com.aspose.slides.internal.cssom.CssConstants.Keywords.OVERLINE);
        keywords.add("line-through", com.aspose.slides.internal.cssom.CssConstants.Keywords.LINE_THROUGH);
        keywords.add("blink", com.aspose.slides.internal.cssom.CssConstants.Keywords.BLINK);
    }
}
