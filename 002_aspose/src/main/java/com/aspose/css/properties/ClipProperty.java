/*
 * Parses clip from a single CssToken. inherit yields INHERIT, the identifier auto yields AUTO, and
 * a rect function yields a RectValue of four values. Any other token throws an error built by the
 * parent LengthUnitParser's helpers.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.KeywordToken;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthUnitParser;
import com.aspose.style.css.values.RectValue;
import com.aspose.slides.ms.convert.StringHelper;

public class ClipProperty extends LengthUnitParser {
	@Override
	public String getSelectorName() {
		return "clip";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.CLIP;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.AUTO;
	}

	@Override
	public Token readSelector(CssToken token, StyleResolver resolver) {
		switch (token.getType()) {
		case 12: // inherit
			return CssConstants.INHERIT;

		case 35: // identifier
			if (StringHelper.matchesIgnoreCase(token.getName(),
					CssConstants.AUTO.getText(),
					(short) 3)) {
				return CssConstants.AUTO;
			}
			// Any identifier other than auto is rejected with a name error naming it.
			throw newNameError(token.getName());

		case 38: // function: rect(left, top, right, bottom)
			// Arguments must alternate value, separator (type 0), value, with exactly four values
			// and no trailing token. rect(1px, auto, 5px, 0) builds a RectValue from 1px, AUTO,
			// 5px and 0 in that order. A missing value, a missing separator or a fifth token
			// throws the rect literal error.
			CssToken inner = token.getValueToken();
			if (inner == null)
				throw newLiteralError("rect");
			KeywordToken left = parseLength(inner, resolver);
			inner = inner.getNext();
			if (inner == null || inner.getType() != 0)
				throw newLiteralError("rect");
			inner = inner.getNext();
			if (inner == null)
				throw newLiteralError("rect");
			KeywordToken top = parseLength(inner, resolver);
			inner = inner.getNext();
			if (inner == null || inner.getType() != 0)
				throw newLiteralError("rect");
			inner = inner.getNext();
			if (inner == null)
				throw newLiteralError("rect");
			KeywordToken right = parseLength(inner, resolver);
			inner = inner.getNext();
			if (inner == null || inner.getType() != 0)
				throw newLiteralError("rect");
			inner = inner.getNext();
			if (inner == null)
				throw newLiteralError("rect");
			KeywordToken bottom = parseLength(inner, resolver);
			inner = inner.getNext();
			if (inner != null)
				throw newLiteralError("rect");
			return new RectValue(left, top, right, bottom);

		default:
			throw newTokenError(token);
		}
	}

	/**
	 * Reads one rect argument. Identifiers other than auto throw a name error, and every other
	 * token is parsed by the parent length parser and cast to KeywordToken.
	 */
	private KeywordToken parseLength(CssToken token, StyleResolver resolver) {
		if (token.getType() == 35) {
			if (StringHelper.matchesIgnoreCase(token.getName(),
					CssConstants.AUTO.getText(),
					(short) 3)) {
				return CssConstants.AUTO;
			}
			throw newNameError(token.getName());
		}
		return (KeywordToken) super.readSelector(token, resolver);
	}
}
