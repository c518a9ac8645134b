/*
 * Defines "text-transform", which is inherited and defaults to NONE, as a keyword property with
 * five words; KeywordProperty parses values by looking them up in the table returned from
 * getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.KeywordProperty;
import com.aspose.cache.KeywordMap;

public class TextTransformProperty extends KeywordProperty
{
    /**
     * The field is static, so the five entries are added once and every instance sees them.
     */
    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "text-transform";
    }
    
    @Override
    public int getPropertyId()
    {
        return 260;
    }
    
    @Override
    public boolean isInherited()
    {
        return true;
    }
    
    @Override
    public CssValue getDefaultValue()
    {
        return CssConstants.Keywords.NONE;
    }
    
    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return TextTransformProperty.keywords;
    }
    
    static
    {
        TextTransformProperty.keywords.put("capitalize", CssConstants.Keywords.CAPITALIZE);
        TextTransformProperty.keywords.put("uppercase", CssConstants.Keywords.UPPERCASE);
        TextTransformProperty.keywords.put("lowercase", CssConstants.Keywords.LOWERCASE);
        // "none" is registered so the default can be named explicitly, and each of the other four
        // words selects its own transform constant.
        TextTransformProperty.keywords.put("none", CssConstants.Keywords.NONE);
        TextTransformProperty.keywords.put("full-width", CssConstants.Keywords.FULL_WIDTH);
    }
}
