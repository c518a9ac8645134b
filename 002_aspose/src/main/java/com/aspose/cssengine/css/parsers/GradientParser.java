/*
 * Parses a gradient function token into a FunctionValue whose arguments are a direction keyword,
 * an angle and two or more color stops. readConditional admits only linear-gradient;
 * parseGradientArgs then walks the chained argument tokens. parseGradientDirection tries an angle
 * and then side keywords, and parseColorStop pairs a color with an optional length. Both helpers
 * return the token to continue from and pass results back through one-element arrays. Reading is
 * delegated to three private parser instances, of which only readSelector is used.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.FunctionValue;
import com.aspose.style.css.values.LengthValue;
import com.aspose.style.css.values.PairValue;
import com.aspose.style.css.values.StringValue;
import com.aspose.cssengine.model.GradientDirection;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssException;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.lang.StringSwitchMap;

public abstract class GradientParser extends ConditionalSelectorReader
{
	/**
	 * Exists only for its inherited readSelector, which reads stop colors; the other members throw
	 * UnsupportedOperation if called.
	 */
	private static class UnsupportedPositionParser extends ColorParser
	{
		@Override
		public String getSelectorName()
		{
			throw new UnsupportedOperation();
		}

		@Override
		public PropertyId getSpecificity()
		{
			throw new UnsupportedOperation();
		}

		@Override
		public boolean isPseudo()
		{
			throw new UnsupportedOperation();
		}

		@Override
		public Token getDefaultValue()
		{
			throw new UnsupportedOperation();
		}
	}

	/**
	 * Supplies LengthUnitParser.readSelector for optional stop positions; the other members throw.
	 */
	private static class UnsupportedLengthParser extends LengthUnitParser
	{
		@Override
		public String getSelectorName()
		{
			throw new UnsupportedOperation();
		}

		@Override
		public PropertyId getSpecificity()
		{
			throw new UnsupportedOperation();
		}

		@Override
		public boolean isPseudo()
		{
			throw new UnsupportedOperation();
		}

		@Override
		public Token getDefaultValue()
		{
			throw new UnsupportedOperation();
		}
	}

	/**
	 * Supplies AngleUnitParser.readSelector for a leading angle token.
	 */
	private static class UnsupportedAngleParser extends AngleUnitParser
	{
		@Override
		public String getSelectorName()
		{
			throw new UnsupportedOperation();
		}

		@Override
		public PropertyId getSpecificity()
		{
			throw new UnsupportedOperation();
		}

		@Override
		public boolean isPseudo()
		{
			throw new UnsupportedOperation();
		}

		@Override
		public Token getDefaultValue()
		{
			throw new UnsupportedOperation();
		}
	}

	/**
	 * One instance of each helper per GradientParser, reused by every parse.
	 */
	private final UnsupportedPositionParser positionParser = new UnsupportedPositionParser();
	private final UnsupportedLengthParser sizeParser = new UnsupportedLengthParser();
	private final UnsupportedAngleParser angleParser = new UnsupportedAngleParser();

	@Override
	protected Token readConditional(CssToken token, StyleResolver resolver)
	{
		// The unit is lowered and its last character dropped before lookup. Only index 0,
		// linear-gradient, is handled; the repeating and radial names throw like any unknown name.
		String fn = StringExtensions.toLower(token.getUnit());
		fn = StringExtensions.substring(fn, 0, fn.length() - 1);

		switch (KEYWORDS.indexOf(fn))
		{
			case 0:
				return parseGradientArgs(fn, token, resolver);

		}

		throw CssErrors.unsupportedLexicalUnit(token.getType());
	}

	private Token parseGradientArgs(String fn, CssToken token, StyleResolver resolver)
	{
		CssToken current = token.getValueToken();
		// A function with no argument token fails with newLiteralError on the function name.
		if (current == null)
		{
			throw newLiteralError(fn);
		}

		List<Token> args = new List<Token>();
		GradientDirection direction = null;
		int segments = 0;
		LengthValue angle = null;
		{
			GradientDirection[] tempOut_direction = {null};
			LengthValue[] tempOut_angle = {null};
			current = parseGradientDirection(fn, current, resolver, tempOut_direction, tempOut_angle);
			angle = tempOut_angle[0];
			direction = tempOut_direction[0];
		}
		// Corner keywords leave angle null, so null becomes the second argument. The extra getNext
		// skips the token that follows the direction.
		if (direction != null)
		{
			args.addItem(new StringValue(direction.getKeyword()));
			args.addItem(angle);
			if (current != null)
			{
				current = current.getNext();
			}
		}
		else
		{
			// With no direction, the defaults are SIDE and 180 in unit code 11, the code
			// AngleUnitParser gives type 28.
			args.addItem(new StringValue(GradientDirection.SIDE.getKeyword()));
			args.addItem(new LengthValue(180f, (short) 11));
		}

		// Each pass reads at most one stop and then steps over one more token, so a token not read
		// as a color is skipped on its own.
		while (current != null)
		{
			{
				PairValue[] tempOut_sector = {null};
				current = parseColorStop(fn, current, resolver, tempOut_sector);
				PairValue sector = tempOut_sector[0];
				if (sector != null)
				{
					args.addItem(sector);
					segments++;
				}
			}

			if (current != null)
			{
				current = current.getNext();
			}
		}

		// For example, a single color stop gives segments 1 and throws, while two stops pass.
		if (segments < 2)
		{
			throw newLiteralError(fn);
		}

		return new FunctionValue(fn, args.toArray(new Token[0]));
	}

	private CssToken parseGradientDirection(String fn, CssToken current, StyleResolver resolver, GradientDirection[] direction, LengthValue[] angle)
	{
		direction[0] = null;
		angle[0] = null;
		try
		{
			// For a non-angle token, readSelector throws CssException; the catch leaves angle null
			// and current in place for the keyword check.
			angle[0] = (LengthValue) angleParser.readSelector(current, resolver);
			direction[0] = GradientDirection.SIDE;
			current = current.getNext();
		}
		catch (CssException ex)
		{
		}

		// A type-47 token's name is split on spaces, and each lowered word is matched against
		// KEYWORDS indexes 4 to 7.
		if (angle[0] == null && current.getType() == 47)
		{
			Float base = null;
			Boolean top = null, bottom = null;
			for (String word : StringExtensions.split(current.getName(), new char[] {' '}, (short) 1))
			{
				switch (KEYWORDS.indexOf(StringExtensions.toLower(word)))
				{
					// left sets top true, top sets bottom true, bottom sets bottom false and right
					// sets top false; the flags are used as named.
					case 4:
						top = true;
						break;
					case 5:
						bottom = true;
						break;
					case 6:
						bottom = false;
						break;
					case 7:
						top = false;
						break;
				}
			}

			// The type-47 token is consumed even when no word matched and direction stays null.
			current = current.getNext();
			if (top != null && bottom != null)
			{
				// When both flags are set, the result is a corner with no angle: left top gives
				// TOP_LEFT, right top TOP_RIGHT, left bottom BOTTOM_LEFT, right bottom
				// BOTTOM_RIGHT.
				if (top && bottom)
				{
					direction[0] = GradientDirection.TOP_LEFT;
				}
				else if (!top && bottom)
				{
					direction[0] = GradientDirection.TOP_RIGHT;
				}
				else if (top && !bottom)
				{
					direction[0] = GradientDirection.BOTTOM_LEFT;
				}
				else if (!top && !bottom)
				{
					direction[0] = GradientDirection.BOTTOM_RIGHT;
				}
			}
			else if (top != null)
			{
				// When one flag is set, the result is SIDE with an angle: left gives 270, right
				// 90, top 0 and bottom 180.
				base = top ? (Float) 270f : (Float) 90f;
				direction[0] = GradientDirection.SIDE;
			}
			else if (bottom != null)
			{
				base = bottom ? (Float) 0f : (Float) 180f;
				direction[0] = GradientDirection.SIDE;
			}

			if (base != null)
			{
				angle[0] = new LengthValue(base, (short) 11);
			}
		}

		return current;
	}

	private CssToken parseColorStop(String fn, CssToken current, StyleResolver resolver, PairValue[] sector)
	{
		sector[0] = null;
		KeywordToken color = null, position = null;
		try
		{
			// If no color can be read, no pair is made and current is returned unmoved for the
			// caller to skip.
			color = (KeywordToken) positionParser.readSelector(current, resolver);
			current = current.getNext();
		}
		catch (CssException ex)
		{
			return current;
		}

		try
		{
			if (current != null)
			{
				// A failed length read leaves position null and current unmoved, and the pair
				// still holds the color.
				position = (KeywordToken) sizeParser.readSelector(current, resolver);
				current = current.getNext();
			}
		}
		catch (CssException ex)
		{
		}

		sector[0] = PairValue.of(color, position);
		return current;
	}

	private static final StringSwitchMap KEYWORDS = new StringSwitchMap(
		"linear-gradient", "radial-gradient", "repeating-linear-gradient", "repeating-radial-gradient",
		"left", "top", "bottom", "right");
}
