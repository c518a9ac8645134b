/*
 * Defines max-height as a length parser whose only keyword, none, is also its default. It adds a
 * check that rejects negative lengths: readSelector first lets LengthRefParser parse the token,
 * then inspects the result before returning it.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.style.css.values.CssValue;
import com.aspose.style.css.values.IntLengthValue;
import com.aspose.style.css.values.LengthValue;
import com.aspose.slides.ms.lang.TypeConverter;

public class MaxHeightProperty extends LengthRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    
    static {
        keywords.put("none", CssConstants.NONE);
    }
    
    @Override
    public String getSelectorName() {
        return "max-height";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.MAX_HEIGHT;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.NONE;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
    
    @Override
    public Token readSelector(CssToken token, StyleResolver styleResolver) {
        // The base parser runs first, so any error it throws comes before the sign check.
        Token result = super.readSelector(token, styleResolver);
        
        // tryCast yields null for a result that is not a CssValue, and such a result is returned
        // unchecked.
        CssValue cssVal = TypeConverter.tryCast(result, CssValue.class);
        if (cssVal != null) {
            // Only IntLengthValue and LengthValue results are checked; other CssValue kinds pass
            // through.
            if (TypeConverter.isInstance(cssVal, IntLengthValue.class) || TypeConverter.isInstance(cssVal, LengthValue.class)) {
                // getFloat is called with the value's getExtends result. "-5px" is below zero and
                // throws with the value's CSS text, while "0px" passes because the test is
                // strictly less than zero.
                if (cssVal.getFloat(cssVal.getExtends()) < 0) {
                    throw CssErrors.invalidPropertyValue(cssVal.toCss());
                }
            }
        }
        
        return result;
    }
}
