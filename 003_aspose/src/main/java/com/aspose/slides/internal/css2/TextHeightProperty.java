/*
 * Defines "text-height" as a non-inherited keyword property with AUTO as its default.
 * KeywordProperty parses values against the four-word table built in the static block, and this
 * class supplies only that table and the property's fixed metadata.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.KeywordProperty;
import com.aspose.cache.KeywordMap;

public class TextHeightProperty extends KeywordProperty
{
    /**
     * This map is built once per class load, and every getKeywords call returns the same instance.
     */
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "text-height";
    }
    
    @Override
    public int getPropertyId()
    {
        return 253;
    }
    
    @Override
    public boolean isInherited()
    {
        return false;
    }
    
    @Override
    public CssValue getDefaultValue()
    {
        return CssConstants.Keywords.AUTO;
    }
    
    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return TextHeightProperty.keywords;
    }
    
    static
    {
        // "auto" is included so the default value can also be written explicitly.
        TextHeightProperty.keywords.put("auto", CssConstants.Keywords.AUTO);
        TextHeightProperty.keywords.put("font-size", CssConstants.Keywords.FONT_SIZE);
        TextHeightProperty.keywords.put("text-size", CssConstants.Keywords.TEXT_SIZE);
        TextHeightProperty.keywords.put("max-size", CssConstants.Keywords.MAX_SIZE);
    }
}
