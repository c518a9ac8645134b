/*
 * Parses voice-duration on an ExtendedSelectorReader base, with a keyword table that holds only
 * auto. The property reports isPseudo as false and uses AUTO both as its default and as its single
 * keyword.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.ExtendedSelectorReader;
import com.aspose.css.prefix.PropertyId;

/**
 * voiceDuration -> auto
 */
public class VoiceDuration extends ExtendedSelectorReader {

    /**
     * Single-entry map, populated in the static block and returned as is by createReference.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "voice-duration";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.VOICE_DURATION;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.AUTO;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    static {
        keywords.put("auto", CssConstants.AUTO);
    }
}
