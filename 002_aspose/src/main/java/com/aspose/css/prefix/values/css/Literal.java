/*
 * Wraps a token whose shorthand form is built once in the constructor; getValue converts that
 * stored shorthand to a ColorValue on each call.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.ShorthandValues;
import com.aspose.css.Token;
import com.aspose.slides.ms.convert.drawing.ColorValue;

/** 
 Literal.
*/
public class Literal extends CssValue
{
	private ShorthandValues source;

	public Literal(Token token)
	{
		super(token);
		source = this.toShorthand();
	}

	public ColorValue getValue()
	{
		return source.toValue();
	}

	public ShorthandValues getSource()
	{
		return source;
	}
}
