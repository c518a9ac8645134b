package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.StringValue;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssToken;

public abstract class KeywordFunctionParser extends KeywordRefParser
{
	/** 
	 Reads the selector.
	*/
	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		Token value;
		switch (token.getType())
		{
			case 12:
				return CssConstants.INHERIT;
			case 35:
				// As in the base class the name is lowered, but initial is not accepted; an
				// unknown name throws.
				if ((value = createReference().get(token.getName().toLowerCase(java.util.Locale.ROOT))) == null)
				{
					throw newNameError(token.getName());
				}

				return value;
			// Type 36 tokens become string values built from the token name.
			case 36:
				return StringValue.of(token.getName());

		}

		throw newCodeError(token.getType());
	}
}
