/*
 * Defines the inherited "text-underline-position" property, with AUTO as its default and five
 * keywords, which KeywordProperty parses through the table that this class returns from
 * getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.KeywordProperty;
import com.aspose.cache.KeywordMap;

public class TextUnderlinePositionProperty extends KeywordProperty
{
    /**
     * The static block populates this map once when the class loads, and all instances share it.
     */
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "text-underline-position";
    }
    
    @Override
    public int getPropertyId()
    {
        return 261;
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
        return TextUnderlinePositionProperty.keywords;
    }
    
    static
    {
        // Only single words are listed; this class has no parse override, so KeywordProperty
        // decides how a combination of words is handled.
        TextUnderlinePositionProperty.keywords.put("auto", CssConstants.Keywords.AUTO);
        TextUnderlinePositionProperty.keywords.put("alphabetic", CssConstants.Keywords.ALPHABETIC);
        TextUnderlinePositionProperty.keywords.put("below", CssConstants.Keywords.BELOW);
        TextUnderlinePositionProperty.keywords.put("left", CssConstants.Keywords.LEFT);
        TextUnderlinePositionProperty.keywords.put("right", CssConstants.Keywords.RIGHT);
    }
}
