/*
 * Declares the CSS right property. The inherited length parsing is extended with the single
 * keyword auto, which is also returned as the value used when nothing is declared.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.css.prefix.PropertyId;

public class RightProperty extends LengthRefParser {
    /**
     * Shared by every instance and filled once in the static block; createReference returns this
     * same map object each time.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("auto", CssConstants.AUTO);
    }

    @Override
    public String getSelectorName() {
        return "right";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.RIGHT;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.AUTO;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
