package com.aspose.slides;

/**
 * Maps the math layout codes (bar position, base and column justification, paragraph
 * justification) between the object model and the markup. The codes are the same numbers on both
 * sides: position and vertical justification 1 top and 2 bottom; base justification 1 top, 2 center, 3 bottom; column
 * alignment 1 left, 2 center, 3 right; fraction type 1 bar, 2 skewed, 3 linear, 4 no bar; paragraph justification 1 left, 2 right, 3 center, 4
 * centered as a group; 0 always means not set.
 */
class UnitConverter
{
	static int normalizeCategory(int markupPosition)
	{
		return markupPosition;
	}

	static int normalizeAxis(int position)
	{
		return position;
	}

	static int toBaseJustification(int markupJustification)
	{
		return markupJustification;
	}

	static int fromBaseJustification(int justification)
	{
		return justification;
	}

	static int toColumnAlignment(int markupAlignment)
	{
		return markupAlignment;
	}

	static int fromColumnAlignment(int alignment)
	{
		return alignment;
	}

	static int toJustification(int markupJustification)
	{
		return markupJustification;
	}

	static int fromJustification(int justification)
	{
		return justification;
	}

	static int toFractionType(int markupType)
	{
		return markupType;
	}

	static int fromFractionType(int fractionType)
	{
		return fractionType;
	}

	/**
	 * The math script code of the markup (m:scr); the object model numbers the scripts the same
	 * way, 1 roman to 6 monospace.
	 */
	static int toScript(int script)
	{
		return script;
	}

	/**
	 * The markup style code (m:sty: 0 plain, 1 bold, 2 italic, 3 bold italic) of a math style of
	 * the object model (1 plain, 2 bold, 3 italic, 4 bold italic).
	 */
	static byte toStyle(int style)
	{
		return (byte) (style - 1);
	}
}
