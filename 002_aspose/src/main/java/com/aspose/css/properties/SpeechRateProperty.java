package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.KeywordToken;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The SpeechRateProperty selector.
 */
public class SpeechRateProperty extends LengthRefParser {
	/**
	 * Keyword values.
	 */
	private static KeywordMap<Token> keywordValues = new KeywordMap<Token>();

	static {
		// Absolute rates and the relative faster and slower share one map. readSelector applies
		// its extra check only to length results, not to these keywords.
		keywordValues.put("x-slow", CssConstants.X_SLOW);
		keywordValues.put("slow", CssConstants.SLOW);
		keywordValues.put("medium", CssConstants.MEDIUM);
		keywordValues.put("fast", CssConstants.FAST);
		keywordValues.put("x-fast", CssConstants.X_FAST);
		keywordValues.put("faster", CssConstants.FASTER);
		keywordValues.put("slower", CssConstants.SLOWER);
	}

	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "speech-rate";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.SPEECH_RATE;
	}

	@Override
	public boolean isPseudo() {
		return true;
	}

	/**
	 * Get default property value.
	 */
	@Override
	public Token getDefaultValue() {
		return CssConstants.MEDIUM;
	}

	/**
	 * Create keywords mapping
	 * 
	 * @return map between keywords and values
	 */
	@Override
	public KeywordMap<Token> createReference() {
		return keywordValues;
	}

	/**
	 * Parse specific CSS selector from provided token list.
	 * 
	 * @param token
	 *            - parsed css token
	 * @param styleResolver
	 *            - style resolver instance
	 * @return read selector value
	 */
	@Override
	public Token readSelector(CssToken token, StyleResolver styleResolver) {
		// The base parser handles keywords and lengths. Its result is returned unchanged unless it
		// is a LengthValue.
		Token lengthValue = super.readSelector(token, styleResolver);
		// A length passes only when getExtends() equals 1, and any other value throws. The error
		// reports the input token's type, not the parsed value.
		if (TypeConverter.is(lengthValue, LengthValue.class) && ((KeywordToken) lengthValue).getExtends() != 1) {
			throw CssErrors.unsupportedLexicalUnit(token.getType());
		}
		return lengthValue;

	}
}
