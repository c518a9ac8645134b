/*
 * Maps the four text-justify keywords to shared token constants for the inherited keyword parser,
 * which reads them through createReference. The other overrides give the property name, its
 * PropertyId, true from isPseudo and auto as the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/**
 * A CSS property {@code text-justify}.
 */
public class TextJustify extends KeywordRefParser {
    /**
     * Built once at class load and shared by every instance; createReference returns this map
     * itself, not a copy.
     */
    private static KeywordMap<Token> valueMap = new KeywordMap<Token>();
    static {
        valueMap.put("auto", CssConstants.AUTO);
        valueMap.put("none", CssConstants.NONE);
        valueMap.put("inter-word", CssConstants.INTER_WORD);
        valueMap.put("distribute", CssConstants.DISTRIBUTE);
    }

    @Override
    public KeywordMap<Token> createReference() {
        return valueMap;
    }

    @Override
    public String getSelectorName() {
        return "text-justify";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_JUSTIFY;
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
