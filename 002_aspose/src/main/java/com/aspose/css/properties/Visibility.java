/*
 * Parses the visibility property by matching its three keyword names against a shared static table
 * and returning the matching CssConstants token. KeywordRefParser receives the table through
 * createReference. The property reports itself as pseudo and falls back to VISIBLE.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;

/**
 * Visibility -> visible | hidden | collapse
 */
public class Visibility extends KeywordRefParser {

    /**
     * Shared by every instance and filled once by the static block when the class loads.
     * createReference returns this map itself, not a new one, so any change to it affects all
     * users.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "visibility";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.VISIBILITY;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.VISIBLE;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    static {
        keywords.put("visible", CssConstants.VISIBLE);
        keywords.put("hidden", CssConstants.HIDDEN);
        keywords.put("collapse", CssConstants.COLLAPSE);
    }
}
