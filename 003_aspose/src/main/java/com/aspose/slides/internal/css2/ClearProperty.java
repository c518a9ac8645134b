/*
 * Registers "clear" as a keyword-only property: KeywordProperty does the parsing, and this class
 * supplies the name, the id, the flags, the default and the keyword table that parsing reads.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.KeywordProperty;
import com.aspose.cache.KeywordMap;

/**
 * Descriptor for "clear", which this class marks as not inherited, with NONE as the default and four
 * accepted keywords.
 */
public class ClearProperty extends KeywordProperty
{
    /**
     * All instances share this map, and the static block below fills it before any instance can
     * call getKeywords.
     */
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "clear";
    }
    
    @Override
    public int getPropertyId()
    {
        return 70;
    }
    
    @Override
    public boolean isInherited()
    {
        return false;
    }
    
    @Override
    public CssValue getDefaultValue()
    {
        return CssConstants.Keywords.NONE;
    }
    
    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return ClearProperty.keywords;
    }
    
    static
    {
        // The keys are the literal stylesheet words, and any word outside these four has no entry
        // in this table.
        ClearProperty.keywords.put("none", CssConstants.Keywords.NONE);
        ClearProperty.keywords.put("left", CssConstants.Keywords.LEFT);
        ClearProperty.keywords.put("right", CssConstants.Keywords.RIGHT);
        ClearProperty.keywords.put("both", CssConstants.Keywords.BOTH);
    }
}
