/*
 * Supplies vertical-align's eight keywords to the inherited length-and-keyword parser through
 * createReference, along with the property name, its PropertyId, false from isPseudo and baseline
 * as the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.LengthRefParser;

/**
 * A CSS property {@code vertical-align}.
 */
public class VerticalAlign extends LengthRefParser {
    /**
     * Built once at class load and shared by every instance; createReference returns this same
     * map, so the base parser and any other caller see identical entries.
     */
    private static KeywordMap<Token> valueMap = new KeywordMap<Token>();
    static {
        valueMap.put("baseline", CssConstants.BASELINE);
        valueMap.put("sub", CssConstants.SUB);
        valueMap.put("super", CssConstants.SUPER);
        valueMap.put("top", CssConstants.TOP);
        valueMap.put("text-top", CssConstants.TEXT_TOP);
        valueMap.put("middle", CssConstants.MIDDLE);
        valueMap.put("bottom", CssConstants.BOTTOM);
        valueMap.put("text-bottom", CssConstants.TEXT_BOTTOM);
    }
    @Override
    public KeywordMap<Token> createReference () {
    	return valueMap;
    }
    @Override
	public String getSelectorName() {
		return "vertical-align";
	}
	@Override
	public PropertyId getSpecificity() {
		return PropertyId.VERTICAL_ALIGN;
	}
	@Override
	public boolean isPseudo() {
		return false;
	}
	@Override
	public Token getDefaultValue() {
		// The default is the same BASELINE constant the table stores under "baseline", so an unset
		// value and an explicit "baseline" give the same token.
		return CssConstants.BASELINE;
	}
}
