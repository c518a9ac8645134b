/*
 * Parses voice-balance by mapping five direction keywords to shared CssConstants tokens through a
 * static table. It is built on LengthRefParser, so any input handling beyond that table comes from
 * the base class. createReference returns the table directly, and CENTER is the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.css.prefix.PropertyId;

/**
 * voiceBalance -> left | center | right | leftwards | rightwards
 */
public class VoiceBalance extends LengthRefParser {

    /**
     * Filled once in the static block at class load. A lookup by name returns one of the shared
     * constant instances, so results can be compared by identity.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "voice-balance";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.VOICE_BALANCE;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.CENTER;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    static {
        keywords.put("left", CssConstants.LEFT);
        keywords.put("center", CssConstants.CENTER);
        keywords.put("right", CssConstants.RIGHT);
        keywords.put("leftwards", CssConstants.LEFTWARDS);
        keywords.put("rightwards", CssConstants.RIGHTWARDS);
    }
}
