/*
 * Maps the three text-space-collapse keywords to shared token constants for the inherited keyword
 * parser, which reads them through createReference. The other overrides give the property name,
 * its PropertyId, true from isPseudo and collapse as the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/**
 * A CSS property {@code text-space-collapse}.
 */
public class TextSpaceCollapse extends KeywordRefParser {
    /**
     * Built once at class load and shared by every instance; createReference returns this map
     * itself, not a copy.
     */
    private static KeywordMap<Token> valueMap = new KeywordMap<Token>();
    static {
        valueMap.put("collapse", CssConstants.COLLAPSE);
        valueMap.put("preserve", CssConstants.PRESERVE);
        valueMap.put("preserve-breaks", CssConstants.PRESERVE_BREAKS);
    }

    @Override
    public KeywordMap<Token> createReference() {
        return valueMap;
    }

    @Override
    public String getSelectorName() {
        return "text-space-collapse";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_SPACE_COLLAPSE;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        // The default is the same COLLAPSE constant the table stores under "collapse".
        return CssConstants.COLLAPSE;
    }
}
