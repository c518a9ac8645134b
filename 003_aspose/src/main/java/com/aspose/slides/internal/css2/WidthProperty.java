/*
 * Describes the non-inherited "width" property, with AUTO as its default and "auto" as its only
 * keyword. parse lets BaseProperty produce the value first and then adds one rule of its own: a
 * length or percentage below zero is rejected, and every other result passes through unchanged.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.BaseProperty;
import com.aspose.slides.internal.cssom.CssLength;
import com.aspose.slides.internal.cssom.CssNumeric;
import com.aspose.slides.internal.cssom.CssPercentage;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.parser.ParseErrors;
import com.aspose.slides.internal.parser.ValueNode;
import com.aspose.cache.KeywordMap;

public class WidthProperty extends BaseProperty
{
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "width";
    }
    
    @Override
    public int getPropertyId()
    {
        return 285;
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
        return WidthProperty.keywords;
    }
    
    @Override
    public CssValue parse(final ValueNode src, final CssCascade cascade)
    {
        // The base parse runs first, so its own errors surface before the sign check.
        final CssValue result = super.parse(src, cascade);
        // If the cast gives null, the value is returned as parsed.
        final CssNumeric numericValue = ValueConverter.<CssNumeric>castTo(result, CssNumeric.class);
        // negative lengths and percentages are rejected
        if (numericValue != null && 
            (ValueConverter.isInstanceOf(numericValue, CssLength.class) ||
            ValueConverter.isInstanceOf(numericValue, CssPercentage.class)) &&
            numericValue.getFloatValue(numericValue.getUnitType()) < 0.0f)
        {
            // The value is compared in its own unit, so -5px gives -5 and throws, while 0px or 0%
            // gives 0 and is kept; a negative value of any other numeric kind is not checked.
            throw ParseErrors.invalidValue(numericValue.getText());
        }
        return result;
    }
    
    static
    {
        WidthProperty.keywords.put("auto", CssConstants.Keywords.AUTO);
    }
}
