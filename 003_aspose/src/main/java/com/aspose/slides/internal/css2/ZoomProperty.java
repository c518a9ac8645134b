/*
 * Defines the non-inherited "zoom" property, with AUTO as its default and "auto" as its only
 * keyword; all parsing comes from BaseProperty, which reads that keyword through getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.BaseProperty;
import com.aspose.cache.KeywordMap;

public class ZoomProperty extends BaseProperty
{
    /**
     * This map is static and shared by all instances, and it holds one entry, which the static
     * block adds when the class loads.
     */
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "zoom";
    }
    
    @Override
    public int getPropertyId()
    {
        return 299;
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
        return ZoomProperty.keywords;
    }
    
    static
    {
        ZoomProperty.keywords.put("auto", CssConstants.Keywords.AUTO);
    }
}
