/*
 * Defines the inherited "word-wrap" property, with NORMAL as its default and two keywords. It
 * extends CompoundProperty and adds no parse logic of its own, so parsing follows the base class,
 * which reads this table through getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.CompoundProperty;
import com.aspose.cache.KeywordMap;

public class WordWrapProperty extends CompoundProperty
{
    /**
     * This map is static and shared, and the static block fills both entries when the class loads.
     */
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "word-wrap";
    }
    
    @Override
    public int getPropertyId()
    {
        return 290;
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
        return WordWrapProperty.keywords;
    }
    
    static
    {
        WordWrapProperty.keywords.put("normal", CssConstants.Keywords.NORMAL);
        WordWrapProperty.keywords.put("break-word", CssConstants.Keywords.BREAK_WORD);
    }
}
