/*
 * Parses the outline-style declaration by matching its keyword against a fixed table of ten
 * border-style keywords, each mapped to a shared CssConstants token. The inherited
 * KeywordRefParser reads that table through createReference. The class supplies the property name,
 * id, a false pseudo flag and none as the default token.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class OutlineStyleProperty extends KeywordRefParser {

    /**
     * Filled once in the static block and shared by every instance; createReference returns this
     * same map object, so any change to it is seen by all users.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("none", CssConstants.NONE);
        keywords.put("hidden", CssConstants.HIDDEN);
        keywords.put("dotted", CssConstants.DOTTED);
        keywords.put("dashed", CssConstants.DASHED);
        keywords.put("solid", CssConstants.SOLID);
        keywords.put("double", CssConstants.DOUBLE);
        keywords.put("groove", CssConstants.GROOVE);
        keywords.put("ridge", CssConstants.RIDGE);
        keywords.put("inset", CssConstants.INSET);
        keywords.put("outset", CssConstants.OUTSET);
    }

    @Override
    public String getSelectorName() {
        return "outline-style";
    }

    @Override
    public com.aspose.css.prefix.PropertyId getSpecificity() {
        return com.aspose.css.prefix.PropertyId.OUTLINE_STYLE;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.NONE;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
