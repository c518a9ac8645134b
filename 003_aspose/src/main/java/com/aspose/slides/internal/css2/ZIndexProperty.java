/*
 * Describes the non-inherited "z-index" property, with AUTO as its default and "auto" as its only
 * keyword. parse takes BaseProperty's result and adds a check for values whose kind code is 1 and
 * whose integer value is not 21: any numeric view of such a value must carry unit type 1, or parse
 * throws. Values of other kinds, and the integer value 21, are returned as parsed.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssInteger;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.BaseProperty;
import com.aspose.slides.internal.cssom.CssNumeric;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.parser.ParseErrors;
import com.aspose.slides.internal.parser.ValueNode;
import com.aspose.cache.KeywordMap;

public class ZIndexProperty extends BaseProperty
{
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "z-index";
    }
    
    @Override
    public int getPropertyId()
    {
        return 289;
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
        return ZIndexProperty.keywords;
    }
    
    @Override
    public CssValue parse(final ValueNode src, final CssCascade cascade)
    {
        // The base parse runs first, so its errors surface before this check.
        final CssValue result = super.parse(src, cascade);
        if (result.getKind() == 1 && 
            ((CssInteger) result).getValue() != 21)
        {
            // If the cast gives null, the unit check is skipped and the value is returned.
            final CssNumeric floatValue = ValueConverter.<CssNumeric>castTo(result, CssNumeric.class);
            // only values of unit type 1 are accepted
            if (floatValue != null && floatValue.getUnitType() != 1)
            {
                // The error message carries the value's own text.
                throw ParseErrors.invalidValue(floatValue.getText());
            }
        }
        return result;
    }
    
    static
    {
        ZIndexProperty.keywords.put("auto", CssConstants.Keywords.AUTO);
    }
}
