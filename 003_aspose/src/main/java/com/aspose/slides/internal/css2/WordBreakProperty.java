/*
 * Defines "word-break", an inherited keyword property with NORMAL as its default and three
 * accepted words, which KeywordProperty parses against the table returned from getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.KeywordProperty;
import com.aspose.cache.KeywordMap;

public class WordBreakProperty extends KeywordProperty
{
    /**
     * Every instance shares this one static table, which the static block fills before first use.
     */
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "word-break";
    }
    
    @Override
    public int getPropertyId()
    {
        return 286;
    }
    
    @Override
    public boolean isInherited()
    {
        return true;
    }
    
    @Override
    public CssValue getDefaultValue()
    {
        return CssConstants.Keywords.NORMAL;
    }
    
    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return WordBreakProperty.keywords;
    }
    
    static
    {
        WordBreakProperty.keywords.put("normal", CssConstants.Keywords.NORMAL);
        // The two non-default words each map to their own constant, while "normal" gives the same
        // object as the default.
        WordBreakProperty.keywords.put("keep-all", CssConstants.Keywords.KEEP_ALL);
        WordBreakProperty.keywords.put("break-all", CssConstants.Keywords.BREAK_ALL);
    }
}
