/*
 * Parses writing-mode from three keywords, horizontal-tb, vertical-rl and vertical-lr, through a
 * static table given to KeywordRefParser by createReference. The property is pseudo, and
 * HORIZONTAL_TB is the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;

/**
 * writingMode -> horizontal-tb | vertical-rl | vertical-lr
 */
public class WritingMode extends KeywordRefParser {

    /**
     * Shared map, populated once in the static block and never rebuilt per instance.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "writing-mode";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.WRITING_MODE;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.HORIZONTAL_TB;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    static {
        keywords.put("horizontal-tb", CssConstants.HORIZONTAL_TB);
        keywords.put("vertical-rl", CssConstants.VERTICAL_RL);
        keywords.put("vertical-lr", CssConstants.VERTICAL_LR);
    }
}
