/*
 * Maps the five text-transform keywords to shared token constants for the inherited keyword
 * parser, which reads them through createReference. The other overrides give the property name,
 * its PropertyId, true from isPseudo and none as the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/**
 * A CSS property {@code text-transform}.
 */
public class TextTransform extends KeywordRefParser {
    /**
     * Built once at class load and shared by every instance; createReference returns this map
     * itself, so any change to it would reach all users.
     */
    private static KeywordMap<Token> valueMap = new KeywordMap<Token>();
    static {
        valueMap.put("capitalize", CssConstants.CAPITALIZE);
        valueMap.put("uppercase", CssConstants.UPPERCASE);
        valueMap.put("lowercase", CssConstants.LOWERCASE);
        valueMap.put("none", CssConstants.NONE);
        valueMap.put("full-width", CssConstants.FULL_WIDTH);
    }

    @Override
    public KeywordMap<Token> createReference() {
        return valueMap;
    }

    @Override
    public String getSelectorName() {
        return "text-transform";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_TRANSFORM;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        // The default is the same NONE constant the table stores under "none".
        return CssConstants.NONE;
    }
}
