/*
 * Reads stack parameters from an algorithm element into four fields plus the inherited direction
 * and alignment, each param type overriding its field's default. StackedLayoutStrategy reads them
 * through its getOptions.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.StringLookup;
import com.aspose.slides.odf.AlgorithmElement;
import com.aspose.slides.odf.Param;

class StackLayoutOptions extends ShapeAdjustment
{
	private int direction3 = 2;
	private int alignment3 = 3;
	private int childAlignment = 0;
	private int descendantAlignment = 0;

	private static final StringLookup SIDE_CODES = new StringLookup("t", "b", "r", "l");

	public int getDirection3()
	{
		return direction3;
	}

	public int getAlignment3()
	{
		return alignment3;
	}

	public int getChildAlignment()
	{
		return childAlignment;
	}

	public int getDescendantAlignment()
	{
		return descendantAlignment;
	}

	public StackLayoutOptions(AlgorithmElement algEl)
	{
		setAlignment(2);
		setDirection(2);
		for (Param p : algEl.getParams())
		{
			if (p.getType() == 22)
			{
				direction3 = parseRelativeTo(p.getVal());
			}
			else if (p.getType() == 8)
			{
				alignment3 = parseAlignment2(p.getVal());
			}
			else if (p.getType() == 40)
			{
				childAlignment = parseRelativeTo(p.getVal());
			}
			else if (p.getType() == 39)
			{
				descendantAlignment = parseAlignment2(p.getVal());
			}
			else if (p.getType() == 21)
			{
				setDirection(parseDirection(p.getVal()));
			}
			else if (p.getType() == 54)
			{
				setAlignment(parseAlignment(p.getVal()));
			}
		}
	}

	/**
	 * Maps side codes to values: "t" to 1, "b" to 2, "l" to 3, "r" to 4, anything else to 0.
	 * StackedLayoutStrategy's alignGroup acts on 4 for directions 1 and 4, and on 2 for directions
	 * 2 and 3.
	 */
	private int parseAlignment2(String s2)
	{
		switch (SIDE_CODES.indexOf(s2))
		{
			case 0 :
				return 1;
			case 1 :
				return 2;
			case 2 :
				return 4;
			case 3 :
				return 3;
			default :
				return 0;
		}
	}
}
