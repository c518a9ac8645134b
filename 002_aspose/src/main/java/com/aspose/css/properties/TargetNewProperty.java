/*
 * Defines target-new as a keyword property that accepts window, tab and none, with window as the
 * default. TargetProperty fetches this same table through createReference to decide which
 * shorthand keywords belong to target-new.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;

public class TargetNewProperty extends KeywordRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("window", CssConstants.WINDOW);
        keywords.put("tab", CssConstants.TAB);
        keywords.put("none", CssConstants.NONE);
    }

    @Override
    public String getSelectorName() {
        return "target-new";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TARGET_NEW;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.WINDOW;
    }

    @Override
    public KeywordMap<Token> createReference() {
        // Returns the shared static table itself, so every caller looks up the same three entries.
        return keywords;
    }
}
