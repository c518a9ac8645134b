/*
 * Maps the four text-height keywords to shared token constants for the inherited keyword parser,
 * which reads them through createReference. The other overrides give the property name, its
 * PropertyId, false from isPseudo and auto as the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/**
 * A CSS property {@code text-height}.
 */
public class TextHeight extends KeywordRefParser {
    /**
     * Built once at class load; createReference returns this same map to every caller, so entries
     * can't differ between instances.
     */
    private static KeywordMap<Token> valueMap = new KeywordMap<Token>();
    static {
        valueMap.put("auto", CssConstants.AUTO);
        valueMap.put("font-size", CssConstants.FONT_SIZE);
        valueMap.put("text-size", CssConstants.TEXT_SIZE);
        valueMap.put("max-size", CssConstants.MAX_SIZE);
    }

    @Override
    public KeywordMap<Token> createReference() {
        return valueMap;
    }

    @Override
    public String getSelectorName() {
        return "text-height";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_HEIGHT;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        // The default is also one of the table's entries, so it matches what parsing "auto" gives.
        return CssConstants.AUTO;
    }
}
