/*
 * Defines the inherited "text-space-collapse" property, with COLLAPSE as its default and three
 * keywords; KeywordProperty does the parsing, using the table this class exposes.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.KeywordProperty;
import com.aspose.cache.KeywordMap;

public class TextSpaceCollapseProperty extends KeywordProperty
{
    /**
     * The static block fills this map once, and every instance shares it through getKeywords.
     */
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "text-space-collapse";
    }
    
    @Override
    public int getPropertyId()
    {
        return 259;
    }
    
    @Override
    public boolean isInherited()
    {
        return true;
    }
    
    @Override
    public CssValue getDefaultValue()
    {
        return CssConstants.Keywords.COLLAPSE;
    }
    
    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return TextSpaceCollapseProperty.keywords;
    }
    
    static
    {
        TextSpaceCollapseProperty.keywords.put("collapse", CssConstants.Keywords.COLLAPSE);
        TextSpaceCollapseProperty.keywords.put("preserve", CssConstants.Keywords.PRESERVE);
        // Each of the three words maps to its own constant, and no other spelling is added here.
        TextSpaceCollapseProperty.keywords.put("preserve-breaks", CssConstants.Keywords.PRESERVE_BREAKS);
    }
}
