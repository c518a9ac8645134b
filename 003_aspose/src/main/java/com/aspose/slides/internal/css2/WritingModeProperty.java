/*
 * Defines "writing-mode", an inherited keyword property with HORIZONTAL_TB as its default and
 * three accepted words; KeywordProperty parses values using the table that this class returns.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.KeywordProperty;
import com.aspose.cache.KeywordMap;

public class WritingModeProperty extends KeywordProperty
{
    /**
     * Every instance shares this map, which the static block fills once when the class loads.
     */
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "writing-mode";
    }
    
    @Override
    public int getPropertyId()
    {
        return 288;
    }
    
    @Override
    public boolean isInherited()
    {
        return true;
    }
    
    @Override
    public CssValue getDefaultValue()
    {
        return CssConstants.Keywords.HORIZONTAL_TB;
    }
    
    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return WritingModeProperty.keywords;
    }
    
    static
    {
        WritingModeProperty.keywords.put("horizontal-tb", CssConstants.Keywords.HORIZONTAL_TB);
        // The two vertical modes are separate keys, each resolving to its own constant, while
        // "horizontal-tb" yields the default object.
        WritingModeProperty.keywords.put("vertical-rl", CssConstants.Keywords.VERTICAL_RL);
        WritingModeProperty.keywords.put("vertical-lr", CssConstants.Keywords.VERTICAL_LR);
    }
}
