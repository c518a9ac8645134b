/*
 * Maps the three box keywords of background-origin to shared token constants, which the inherited
 * keyword parser reads through createReference. The other overrides give the property name, its
 * PropertyId, false from isPseudo and padding-box as the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/**
 * A CSS property  {@code background-origin}.
 */
public class BackgroundOrigin extends KeywordRefParser {
    /**
     * Filled once when the class loads and shared by all instances; createReference returns this
     * same map object rather than a copy.
     */
    private static KeywordMap<Token> valueMap = new KeywordMap<Token>();
    static {
        valueMap.put("border-box", CssConstants.BORDER_BOX);
        valueMap.put("padding-box", CssConstants.PADDING_BOX);
        valueMap.put("content-box", CssConstants.CONTENT_BOX);
    }

    @Override
    public KeywordMap<Token> createReference() {
        return valueMap;
    }
    
    @Override
	public String getSelectorName() {
		return "background-origin";
	}
	@Override
	public PropertyId getSpecificity() {
		return PropertyId.BACKGROUND_ORIGIN;
	}
	@Override
	public boolean isPseudo() {
		return false;
	}
	@Override
	public Token getDefaultValue() {
		return CssConstants.PADDING_BOX;
	}

}
