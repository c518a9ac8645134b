/*
 * Describes the background-attachment property for the keyword-based parser. A static map accepts
 * only "fixed" and "scroll", and the default is SCROLL, which is the same token the map gives for
 * "scroll". So an unset value and an explicit "scroll" compare equal by reference.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;

public class BackgroundAttachmentProperty extends KeywordRefParser {
    /**
     * The map is filled once when the class loads and is shared by every instance. createReference
     * hands back this same object, so any change to it would reach all users.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("fixed", CssConstants.FIXED);
        keywords.put("scroll", CssConstants.SCROLL);
    }

    @Override
    public String getSelectorName() {
        return "background-attachment";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.BACKGROUND_ATTACHMENT;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.SCROLL;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
