/*
 * Describes letter-spacing as a length-or-keyword property with "normal" as its only keyword.
 * NORMAL is also the default, so an unset value and an explicit "normal" give the same token.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.css.prefix.PropertyId;

public class LetterSpacingProperty extends LengthRefParser {
    /**
     * The map is static and shared, and createReference returns it rather than a copy.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("normal", CssConstants.NORMAL);
    }

    @Override
    public String getSelectorName() {
        return "letter-spacing";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.LETTER_SPACING;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.NORMAL;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
