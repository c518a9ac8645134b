/*
 * Describes image-resolution as a list of values. readSelector walks the chain of source tokens,
 * parses each one with the superclass against the keyword map, and returns the results together as
 * a TokenList.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.ValueRefParser;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;

public class ImageResolutionProperty extends ValueRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("from-image", CssConstants.FROM_IMAGE);
        keywords.put("snap", CssConstants.SNAP);
    }

    @Override
    public String getSelectorName() {
        return "image-resolution";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.IMAGE_RESOLUTION;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        // A new list is built on every call, so two defaults are distinct objects. Comparing them
        // by reference will not match.
        return new TokenList(CssConstants.RESOLUTION_DEFAULT);
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    @Override
    public Token readSelector(CssToken source, StyleResolver resolver) {
        TokenList list = new TokenList();
        // The do-while parses the first token before any null check, so source must not be null on
        // entry. A parse error on any token throws and discards the whole list. For example,
        // "snap" followed by one more token gives a two-element list.
        do {
            list.add(super.readSelector(source, resolver));
            source = source.getNext();
        } while (source != null);
        return list;
    }
}
