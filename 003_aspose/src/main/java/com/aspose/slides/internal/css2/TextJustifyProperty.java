/*
 * Defines "text-justify" as an inherited keyword property that defaults to AUTO and accepts four
 * words; parsing comes from KeywordProperty, which reads the table through getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.KeywordProperty;
import com.aspose.cache.KeywordMap;

public class TextJustifyProperty extends KeywordProperty
{
    /**
     * This table is static and shared, so every instance reads one table, which the static block
     * fills before first use.
     */
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "text-justify";
    }
    
    @Override
    public int getPropertyId()
    {
        return 255;
    }
    
    @Override
    public boolean isInherited()
    {
        return true;
    }
    
    @Override
    public CssValue getDefaultValue()
    {
        return CssConstants.Keywords.AUTO;
    }
    
    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return TextJustifyProperty.keywords;
    }
    
    static
    {
        // Every accepted word needs an entry here, because this class has no parse logic of its
        // own.
        TextJustifyProperty.keywords.put("auto", CssConstants.Keywords.AUTO);
        TextJustifyProperty.keywords.put("none", CssConstants.Keywords.NONE);
        TextJustifyProperty.keywords.put("inter-word", CssConstants.Keywords.INTER_WORD);
        TextJustifyProperty.keywords.put("distribute", CssConstants.Keywords.DISTRIBUTE);
    }
}
