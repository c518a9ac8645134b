/*
 * Describes the inherited "word-spacing" property, with NORMAL as its default and "normal" as its
 * only keyword. parse takes BaseProperty's result and throws in one specific case: a value whose
 * kind code is 1 and whose integer value is 2. Any other result is returned as parsed.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssInteger;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.BaseProperty;
import com.aspose.slides.internal.parser.ValueNode;
import com.aspose.cache.KeywordMap;

public class WordSpacingProperty extends BaseProperty
{
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "word-spacing";
    }
    
    @Override
    public int getPropertyId()
    {
        return 287;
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
        return WordSpacingProperty.keywords;
    }
    
    @Override
    public CssValue parse(final ValueNode src, final CssCascade cascade)
    {
        // The extra check runs only after the base parse has succeeded.
        final CssValue result = super.parse(src, cascade);
        if (result.getKind() == 1 && 
            ((CssInteger) result).getValue() == 2)
        {
            // The error is built from the value's own text.
            throw createError(result.getText());
        }
        return result;
    }
    
    static
    {
        WordSpacingProperty.keywords.put("normal", CssConstants.Keywords.NORMAL);
    }
}
