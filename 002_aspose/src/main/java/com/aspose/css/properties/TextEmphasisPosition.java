/*
 * Parses text-emphasis-position as a list of keywords. readSelector follows the token chain from
 * the given token and reads each token through the inherited keyword parser, which gets the
 * four-entry table from createReference. The results are gathered in a TokenList, and the default
 * is the pair over, right.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.cache.KeywordMap;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/**
 * A CSS property {@code text-emphasis-position}.
 */
public class TextEmphasisPosition extends KeywordRefParser {
    private static KeywordMap<Token> valueMap = new KeywordMap<Token>();
    static {
        valueMap.put("over", CssConstants.OVER);
        valueMap.put("under", CssConstants.UNDER);
        valueMap.put("right", CssConstants.RIGHT);
        valueMap.put("left", CssConstants.LEFT);
    }

    @Override
    public KeywordMap<Token> createReference() {
        return valueMap;
    }

    @Override
    public String getSelectorName() {
        return "text-emphasis-position";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_EMPHASIS_POSITION;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        // A new list is built on each call, so no two callers share one default instance.
        return new TokenList(CssConstants.OVER, CssConstants.RIGHT);
    }
    @Override
    public Token readSelector(CssToken cssToken, StyleResolver current) {
        TokenList list  = new TokenList();
        CssToken next = cssToken;
        // The loop follows getNext links until null and puts no limit on the count; repeats aren't
        // rejected here, so "over over" yields two entries unless the base parser throws.
        while (next != null) {
        	// Each token is read on its own, and any error the base parser raises for an unknown
        	// keyword ends the whole read.
        	list.add(super.readSelector (next,  current));
        	next = next.getNext();
        }
        return list;
    }

}
