/*
 * Maps the five text-underline-position keywords to shared token constants for the inherited
 * keyword parser, which reads them through createReference. The other overrides give the property
 * name, its PropertyId, true from isPseudo and auto as the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/**
 * A CSS property {@code text-underline-position}.
 */
public class TextUnderlinePosition extends KeywordRefParser {
    /**
     * Built once at class load and shared by every instance; createReference returns this map
     * itself, so any change to it would reach all users.
     */
    private static KeywordMap<Token> valueMap = new KeywordMap<Token>();
    static {
        valueMap.put("auto", CssConstants.AUTO);
        valueMap.put("alphabetic", CssConstants.ALPHABETIC);
        valueMap.put("below", CssConstants.BELOW);
        valueMap.put("left", CssConstants.LEFT);
        valueMap.put("right", CssConstants.RIGHT);
    }

    @Override
    public KeywordMap<Token> createReference() {
        return valueMap;
    }

    @Override
    public String getSelectorName() {
        return "text-underline-position";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_UNDERLINE_POSITION;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        // The default is the same AUTO constant the table stores under "auto".
        return CssConstants.AUTO;
    }
}
