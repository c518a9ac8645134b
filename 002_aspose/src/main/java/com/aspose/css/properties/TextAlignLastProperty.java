/*
 * Defines text-align-last as a keyword property that accepts auto, start, end, left, right, center
 * and justify, with auto as the default. Unlike text-align, it has no middle alias and no
 * resolveValue override, so its parsed keyword is not adjusted for direction.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;

public class TextAlignLastProperty extends KeywordRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("auto", CssConstants.AUTO);
        keywords.put("start", CssConstants.START);
        keywords.put("end", CssConstants.END);
        keywords.put("left", CssConstants.LEFT);
        keywords.put("right", CssConstants.RIGHT);
        keywords.put("center", CssConstants.CENTER);
        keywords.put("justify", CssConstants.JUSTIFY);
    }

    @Override
    public String getSelectorName() {
        return "text-align-last";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_ALIGN_LAST;
    }

    @Override
    public boolean isPseudo() {
        // Returns true, like text-align; the background and target properties here return false.
        return true;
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
