/*
 * Parses voice-family as a list of names. readSelector splits a token into units and collects one
 * Token per name: male, female and child become their shared constants, and any other name becomes
 * a StringValue. The collected tokens are wrapped in a TokenList, and the default is an empty
 * TokenList rather than a keyword.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.style.css.values.StringValue;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.slides.Collections.Generic.List;

/**
 * voiceFamily -> list of voice names or male | female | child
 */
public class VoiceFamily extends KeywordRefParser {

    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "voice-family";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.VOICE_FAMILY;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token readSelector(CssToken token, StyleResolver context) {
        // Segments are handled in source order. The loop either returns early at a type 12 segment
        // or runs to the end with every name collected.
        Iterable<CssToken> segments = LexicalUnit.detachUnits(token);
        List<Token> result = new List<>();
        for (CssToken segment : segments) {
            CssToken entry = segment;
            switch (entry.getType()) {
                case 0:
                    continue;
                // A type 12 segment discards anything gathered so far and ends parsing at once.
                // The result is then a one-element list holding SEPARATOR, whatever names came
                // before or after it.
                case 12:
                    if (result.size() != 0) {
                        result.clear();
                    }
                    result.addItem(CssConstants.SEPARATOR);
                    return new TokenList(result);
                case 35:
                case 36:
                    // A name that is missing from the keyword map is kept verbatim. For example,
                    // the names Anna and male produce a StringValue for Anna followed by
                    // CssConstants.MALE.
                    Token keyword = createReference().get(segment.getName());
                    if (keyword == null) {
                        keyword = StringValue.of(segment.getName());
                    }
                    result.addItem(keyword);
                    break;
                default:
                    // Any other segment type aborts the whole declaration with an error built from
                    // that type.
                    throw newCodeError(entry.getType());
            }
        }
        // If no segment was a name, for instance only type 0 segments, this is an empty TokenList,
        // the same as the default.
        return new TokenList(result);
    }

    @Override
    public Token getDefaultValue() {
        return new TokenList();
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    static {
        keywords.put("male", CssConstants.MALE);
        keywords.put("female", CssConstants.FEMALE);
        keywords.put("child", CssConstants.CHILD);
    }
}
