package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.style.css.values.LengthValue;
import com.aspose.cache.KeywordMap;

/**
 * pitch takes a frequency (Hz or kHz) or one of x-low, low, medium, high and x-high; medium is
 * used when nothing is declared.
 */
public class PitchProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("x-low", CssConstants.X_LOW);
		keywords.put("low", CssConstants.LOW);
		keywords.put("medium", CssConstants.MEDIUM);
		keywords.put("high", CssConstants.HIGH);
		keywords.put("x-high", CssConstants.X_HIGH);
	}

	@Override
	public String getSelectorName() {
		return "pitch";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.PITCH;
	}

	@Override
	public boolean isPseudo() {
		return true;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.MEDIUM;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}

	@Override
	public Token readSelector(CssToken token, StyleResolver resolver) {
		// Hz and kHz tokens become frequency values (primitive types 16 and 17); keywords and
		// inherit go through the keyword parser.
		switch (token.getType()) {
			case 33:
				return new LengthValue(token.getFloatValue(), (short) 16);
			case 34:
				return new LengthValue(token.getFloatValue(), (short) 17);
		}
		return super.readSelector(token, resolver);
	}
}
