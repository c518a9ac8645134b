/*
 * Parses padding-right as a keyword or length via KeywordLengthParser, defaulting to ZERO, and
 * rejects negative lengths after parsing. readSelector lets the parent produce a token. It then
 * checks only results that are a CssValue of type IntLengthValue or LengthValue. Every other token
 * is returned unchanged.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordLengthParser;
import com.aspose.style.css.values.CssValue;
import com.aspose.style.css.values.IntLengthValue;
import com.aspose.style.css.values.LengthValue;
import com.aspose.slides.ms.lang.Operators;

public class PaddingRightProperty extends KeywordLengthParser {

    @Override
    public String getSelectorName() {
        return "padding-right";
    }

    @Override
    public com.aspose.css.prefix.PropertyId getSpecificity() {
        return com.aspose.css.prefix.PropertyId.PADDING_RIGHT;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.ZERO;
    }

    @Override
    public Token readSelector(CssToken token, StyleResolver resolver) {
        Token value = super.readSelector(token, resolver);
        // The null check below lets tokens that are not a CssValue skip the sign test entirely.
        CssValue cssValue = Operators.as(value, CssValue.class);
        if (cssValue != null) {
            if (((Operators.is(cssValue, IntLengthValue.class)) || (Operators.is(cssValue, LengthValue.class)))
                && cssValue.getFloat(cssValue.getExtends()) < 0) {
                // A length such as -4px reads below zero through getFloat and raises an
                // invalid-value error with its CSS text; 0 and positive lengths pass.
                throw CssErrors.invalidPropertyValue(cssValue.toCss());
            }
        }

        return value;
    }
}
