package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.KeywordToken;
import com.aspose.css.prefix.UnitValue;
import com.aspose.css.prefix.BorderWidth;
import com.aspose.css.converters.HandlerRegistry;

/** 
 An operand that is either a direct length or an indirect value.
*/
public class Operand extends CssValue
{
	private UnitValue direct;

	private BorderWidth indirect = new BorderWidth();

	private boolean simple;

	public Operand(Token token)
	{
		super(token);
		// Only one form is filled. When simple, indirect keeps its default empty instance.
		// Otherwise direct stays null.
		simple = !isKeyword();
		if (this.simple == false)
		{
			// The indirect form is rebuilt from this value's CSS text by the registered BorderWidth
			// handler.
			indirect = HandlerRegistry.getHandler(BorderWidth.class).parse(this.toCss());
		}
		else
		{
			direct = CssLength.fromPrimitive((KeywordToken)token);
		}
	}

	public boolean isSimple()
	{
		return simple;
	}

	public boolean isComplex()
	{
		return !simple;
	}

	public BorderWidth getIndirect()
	{
		return indirect;
	}

	public UnitValue getDirect()
	{
		return direct;
	}
}
