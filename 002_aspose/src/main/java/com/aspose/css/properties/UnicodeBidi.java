/*
 * Maps the three unicode-bidi keywords to shared token constants for the inherited keyword parser,
 * which reads them through createReference. The other overrides give the property name, its
 * PropertyId, false from isPseudo and normal as the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/**
 * A CSS property {@code unicode-bidi}.
 */
public class UnicodeBidi extends KeywordRefParser {
    /**
     * Built once at class load and shared by every instance; createReference returns this map
     * itself, not a copy.
     */
    private static KeywordMap<Token> valueMap = new KeywordMap<Token>();
    static {
        valueMap.put("normal", CssConstants.NORMAL);
        valueMap.put("embed", CssConstants.EMBED);
        valueMap.put("bidi-override", CssConstants.BIDI_OVERRIDE);
    }
    
    @Override
    public KeywordMap<Token> createReference() {
        return valueMap;
    }
    
    @Override
	public String getSelectorName() {
		return "unicode-bidi";
	}
	@Override
	public PropertyId getSpecificity() {
		return PropertyId.UNICODE_BIDI;
	}
	@Override
	public boolean isPseudo() {
		return false;
	}
	@Override
	public Token getDefaultValue() {
		// The default is the same NORMAL constant the table stores under "normal".
		return CssConstants.NORMAL;
	}

}
