/*
 * Maps the six text-orientation keywords to shared token constants for the inherited keyword
 * parser, which reads them through createReference. The other overrides give the property name,
 * its PropertyId, true from isPseudo and mixed as the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/**
 * A CSS property {@code text-orientation}.
 */
public class TextOrientation extends KeywordRefParser {
    /**
     * Built once at class load and shared by every instance; createReference returns this map
     * itself, so the base parser and any other caller see the same six entries.
     */
    private static KeywordMap<Token> valueMap = new KeywordMap<Token>();
    static {
        valueMap.put("mixed", CssConstants.MIXED);
        valueMap.put("upright", CssConstants.UPRIGHT);
        valueMap.put("sideways-right", CssConstants.SIDEWAYS_RIGHT);
        valueMap.put("sideways-left", CssConstants.SIDEWAYS_LEFT);
        valueMap.put("sideways", CssConstants.SIDEWAYS);
        valueMap.put("use-glyph-orientation", CssConstants.USE_GLYPH_ORIENTATION);
    }

    @Override
    public KeywordMap<Token> createReference() {
        return valueMap;
    }

    @Override
    public String getSelectorName() {
        return "text-orientation";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_ORIENTATION;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        // The default is the same MIXED constant the table stores under "mixed".
        return CssConstants.MIXED;
    }
}
