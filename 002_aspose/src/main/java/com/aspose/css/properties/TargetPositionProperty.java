/*
 * Defines target-position as a keyword property that accepts above, behind, front and back, with
 * above as the default. The target shorthand reads this table to route its keywords to
 * target-position.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;

public class TargetPositionProperty extends KeywordRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("above", CssConstants.ABOVE);
        keywords.put("behind", CssConstants.BEHIND);
        keywords.put("front", CssConstants.FRONT);
        keywords.put("back", CssConstants.BACK);
    }

    @Override
    public String getSelectorName() {
        return "target-position";
    }

    @Override
    public PropertyId getSpecificity() {
        // The resolver uses this identifier to locate this object when the shorthand expands.
        return PropertyId.TARGET_POSITION;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.ABOVE;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
