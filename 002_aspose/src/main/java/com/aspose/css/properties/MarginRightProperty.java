/*
 * Defines margin-right as a length parser whose only keyword is auto, with CssConstants.ZERO as
 * the default. MarginShorthandProperty writes its second expanded value here, and for a one-value
 * margin that is a copy of the first.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.LengthRefParser;

public class MarginRightProperty  extends LengthRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    
    static {
        keywords.put("auto", CssConstants.AUTO);
    }
    
    @Override
    public String getSelectorName() {
        return "margin-right";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.MARGIN_RIGHT;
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
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
