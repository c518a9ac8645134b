/*
 * Describes the "alignment-adjust" property: a fixed name, a numeric id, a non-inherited flag and
 * an AUTO default, plus a shared table that maps twelve keyword strings to their constant values.
 * Parsing is left to BaseProperty, which reaches the table through getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.BaseProperty;
import com.aspose.cache.KeywordMap;

public class AlignmentAdjustProperty extends BaseProperty
{
    /**
     * All instances share this one map, which the static block fills once when the class loads;
     * getKeywords hands out this same object, so any change to it reaches every user.
     */
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "alignment-adjust";
    }
    
    @Override
    public int getPropertyId()
    {
        return 3;
    }
    
    @Override
    public boolean isInherited()
    {
        return false;
    }
    
    @Override
    public CssValue getDefaultValue()
    {
        // AUTO is also registered under "auto", so the default can also be written out as a
        // keyword.
        return CssConstants.Keywords.AUTO;
    }
    
    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return AlignmentAdjustProperty.keywords;
    }
    
    static
    {
        // Each put pairs the exact text a stylesheet may contain with the constant returned for
        // that text.
        AlignmentAdjustProperty.keywords.put("auto", CssConstants.Keywords.AUTO);
        AlignmentAdjustProperty.keywords.put("baseline", CssConstants.Keywords.BASELINE);
        AlignmentAdjustProperty.keywords.put("before-edge", CssConstants.Keywords.BEFORE_EDGE);
        AlignmentAdjustProperty.keywords.put("text-before-edge", CssConstants.Keywords.TEXT_BEFORE_EDGE);
        AlignmentAdjustProperty.keywords.put("middle", CssConstants.Keywords.MIDDLE);
        AlignmentAdjustProperty.keywords.put("central", CssConstants.Keywords.CENTRAL);
        AlignmentAdjustProperty.keywords.put("after-edge", CssConstants.Keywords.AFTER_EDGE);
        AlignmentAdjustProperty.keywords.put("text-after-edge", CssConstants.Keywords.TEXT_AFTER_EDGE);
        AlignmentAdjustProperty.keywords.put("ideographic", CssConstants.Keywords.IDEOGRAPHIC);
        AlignmentAdjustProperty.keywords.put("alphabetic", CssConstants.Keywords.ALPHABETIC);
        AlignmentAdjustProperty.keywords.put("hanging", CssConstants.Keywords.HANGING);
        AlignmentAdjustProperty.keywords.put("mathematical", CssConstants.Keywords.MATHEMATICAL);
    }
}
