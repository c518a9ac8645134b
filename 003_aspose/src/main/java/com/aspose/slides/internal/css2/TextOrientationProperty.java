/*
 * Defines "text-orientation", an inherited property whose default is MIXED. It holds six keyword
 * entries and relies on KeywordProperty to turn parsed words into these constants through
 * getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.KeywordProperty;
import com.aspose.cache.KeywordMap;

public class TextOrientationProperty extends KeywordProperty
{
    /**
     * All instances share one map, which the static block populates when the class loads.
     */
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "text-orientation";
    }
    
    @Override
    public int getPropertyId()
    {
        return 256;
    }
    
    @Override
    public boolean isInherited()
    {
        return true;
    }
    
    @Override
    public CssValue getDefaultValue()
    {
        // MIXED is also registered as "mixed", so the default can be written explicitly.
        return CssConstants.Keywords.MIXED;
    }
    
    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return TextOrientationProperty.keywords;
    }
    
    static
    {
        TextOrientationProperty.keywords.put("mixed", CssConstants.Keywords.MIXED);
        TextOrientationProperty.keywords.put("upright", CssConstants.Keywords.UPRIGHT);
        TextOrientationProperty.keywords.put("sideways-right", CssConstants.Keywords.SIDEWAYS_RIGHT);
        // "sideways-right", "sideways-left" and "sideways" are separate keys with separate
        // constants, so each spelling resolves on its own.
        TextOrientationProperty.keywords.put("sideways-left", CssConstants.Keywords.SIDEWAYS_LEFT);
        TextOrientationProperty.keywords.put("sideways", CssConstants.Keywords.SIDEWAYS);
        TextOrientationProperty.keywords.put("use-glyph-orientation", CssConstants.Keywords.USE_GLYPH_ORIENTATION);
    }
}
