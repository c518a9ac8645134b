/*
 * Base for readers that turn CSS tokens into value tokens. Subclasses supply the default value,
 * the per-token read and descriptive properties; the base adds a resolveValue that falls back to
 * the default, helpers that wrap CssErrors factories, keyword code tests, and a helper that
 * spreads up to four values over four slots.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.CssContext;
import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssException;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.lang.TypeConverter;

public abstract class SelectorReaderBase {

	public abstract Token getDefaultValue();
	public abstract Token readSelector(CssToken cssToken, StyleResolver resolver);
	public abstract boolean isPseudo();
	public abstract String getSelectorName();
	public abstract PropertyId getSpecificity();

	public Token resolveValue(CssContext context, StyleResolver resolver, String ignorePseudo, DeclarationList decl, Token token, int specificity) {
		// Only token is consulted; context, resolver, decl and the other arguments are ignored,
		// and a null token yields getDefaultValue().
		return token == null ? getDefaultValue() : token;
	}


	protected CssException newNameError(String name) {
		return CssErrors.invalidIdentifier(name);
	}

	protected CssException newCodeError(short code) {
		return CssErrors.unsupportedLexicalUnit(code);
	}
	
	protected CssException newTokenError(CssToken cssToken) {
		return CssErrors.invalidPropertyValue(cssToken.toString());
	}
	
	protected CssException newIdentError(String name) {
		return CssErrors.invalidPropertyValue(name);
	}

	protected CssException newLiteralError(String name) {
		return CssErrors.malformedFunction(name);
	}

	// Kind 1 marks a keyword token.
	protected boolean isEndMarker(Token token) {
		// The kind is checked before the cast, so a non-keyword token returns false instead of
		// failing the cast to KeywordToken.
		if(token.getKind() != 1) {
			return false;
		}

		return ((KeywordToken)token).getExtends() == 21;
	}

	/**
	 * Works like isEndMarker with a caller-chosen code in place of 21.
	 */
	protected boolean isTokenOfType(Token token, short type) {
		if(token.getKind() != 1) {
			return false;
		}

		return ((KeywordToken)token).getExtends() == type;
	}
	
	// Repeats the given values so that all four slots are filled.
	protected <T> IGenericList<T> toArrayOf(IGenericList<T> list, Class<?> componentClass) {
		// The array has four slots whatever the list size. Traces: [a] gives a,a,a,a; [a,b] gives
		// a,b,a,b; [a,b,c] gives a,b,c,b; four values are copied as they are; an empty list leaves
		// four nulls.
		Object[] array = (Object[]) ArrayBase.unwrap(ArrayBase.createArray(TypeConverter.toType(componentClass), 4));
		list.copyToTArray((T[]) array, 0);
		Object last;
		switch(list.size()) {
		case 1:
			last = list.get_Item(0);
			array[1] = last;
			array[2] = last;
			array[3] = last;
			break;

		case 2:
			array[2] = list.get_Item(0);
			array[3] = list.get_Item(1);
			break;

		case 3:
			array[3] = list.get_Item(1);
			break;
		}
		return ArrayBase.asGenericList((T[])array);
	}
	

}
