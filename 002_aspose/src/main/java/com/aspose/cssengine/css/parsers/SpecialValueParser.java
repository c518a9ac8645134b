package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.ms.convert.RasterNotSupportedException;

public abstract class SpecialValueParser extends SelectorReaderBase
{
	/** 
	 Reads the selector.
	*/
	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		// readSelector and getDefaultValue always throw; values of this kind are applied through
		// applyValue, which sets the individual properties.
		throw new RasterNotSupportedException("See individual properties.");
	}

	/** 
	 Gets the default value.
	*/
	@Override
	public Token getDefaultValue()
	{
		throw new RasterNotSupportedException("See individual properties.");
	}

	/** 
	 Adds a property.
	 
	 @param handler The property handler.
	 @param token The token.
	 @param immediate if set to <c>true</c> mark immediate.
	*/
	protected void addProperty(CssPropertyHandler handler, String name, CssToken token, boolean immediate)
	{
		handler.setProperty(name, token, immediate);
	}

	/** 
	 Adds the property list.
	 
	 @param handler The property handler.
	 @param tokens The tokens.
	 @param name The name
	 @param immediate if set to <c>true</c> mark immediate.
	*/
	protected void addPropertyList(CssPropertyHandler handler, String name, IGenericList<CssToken> tokens, boolean immediate)
	{
		// An empty token list sets nothing; otherwise the tokens go through
		// LexicalUnit.attachUnits and the property gets the first child of the result.
		if (tokens.size() != 0)
		{
			handler.setProperty(name, LexicalUnit.attachUnits(tokens).getFirstChild(),
				immediate);
		}
	}

	/** 
	 Applies the parser to style resolver.
	 
	 @param resolver The style resolver.
	 @param handler The property handler.
	 @param token The token.
	 @param important if set to <c>true</c> mark important.
	*/
	public abstract void applyValue(StyleResolver resolver, CssPropertyHandler handler, CssToken token, boolean important);
}
