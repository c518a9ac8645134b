package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.Algorithm;
import com.aspose.slides.internal.odf.TypeValueElement2;

/**
 * Parameters of the linear layout algorithm. Directions and alignments default to 2 and the
 * fallback mode to 0; unknown parameter types are ignored and a later parameter of the same type
 * overwrites an earlier one.
 */
class AlgorithmParameterSet extends FormulaBase
{
	private int primaryDirection = 2;
	private int secondaryDirection = 2;
	private int alignment2 = 2;
	private int mode = 0;

	private static final NameIndex FALLBACK_NAMES = new NameIndex("1D", "2D");

	/**
	 * The direction the children are laid out in, as parseFromDirection gives it (2 from left).
	 */
	public final int getPrimaryDirection()
	{
		return primaryDirection;
	}

	/**
	 * Horizontal alignment of the nodes, as parseHAlign gives it.
	 */
	public final int getSecondaryDirection()
	{
		return secondaryDirection;
	}

	/**
	 * Vertical alignment of the nodes, as parseVAlign gives it.
	 */
	public final int getAlignment2()
	{
		return alignment2;
	}

	/**
	 * What to do when the nodes do not fit: 0 for "1D", 1 for "2D" (scale in both directions).
	 */
	public final int getMode()
	{
		return mode;
	}

	public AlgorithmParameterSet(Algorithm algorithm)
	{
		setType(2);
		setAlignment(2);

		for (TypeValueElement2 param : algorithm.getParams())
		{
			if (param.getType() == 22)
			{
				primaryDirection = parseFromDirection(param.getVal());
			}
			else if (param.getType() == 27)
			{
				secondaryDirection = parseHAlign(param.getVal());
			}
			else if (param.getType() == 28)
			{
				alignment2 = parseVAlign(param.getVal());
			}
			else if (param.getType() == 21)
			{
				setType(parseHAlign(param.getVal()));
			}
			else if (param.getType() == 54)
			{
				setAlignment(parseVAlign(param.getVal()));
			}
			else if (param.getType() == 17)
			{
				mode = FALLBACK_NAMES.indexOf(param.getVal()) == 1 ? 1 : 0;
			}
		}
	}
}
