/*
 * Describes line-break with four keywords: auto, loose, normal and strict. The default is AUTO,
 * the same token that "auto" maps to, and parsing is left to KeywordRefParser.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;

public class LineBreakProperty extends KeywordRefParser {
    /**
     * The map is filled once when the class loads and shared by all instances. createReference
     * returns this exact map.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("auto", CssConstants.AUTO);
        keywords.put("loose", CssConstants.LOOSE);
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("strict", CssConstants.STRICT);
    }

    @Override
    public String getSelectorName() {
        return "line-break";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.LINE_BREAK;
    }

    @Override
    public boolean isPseudo() {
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
