/*
 * Reads hierarchy-root parameters from an algorithm element into the inherited direction and
 * alignment, plus direction4 and alignment4, which CalloutLayoutStrategy uses. Params apply in
 * order, so a later param of the same type overrides an earlier one.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.odf.AlgorithmElement;
import com.aspose.slides.odf.Param;

class HierarchyRootOptions extends ShapeAdjustment
{
	private int direction4;
	private int alignment4;

	public int getDirection4()
	{
		return direction4;
	}

	public int getAlignment4()
	{
		return alignment4;
	}

	public HierarchyRootOptions(AlgorithmElement layoutAlgorithm)
	{
		setAlignment(2);
		setDirection(2);
		direction4 = 1;
		alignment4 = 4;
		for (Param p : layoutAlgorithm.getParams())
		{

			if (p.getType() == 21)
			{
				this.setDirection(parseDirection(p.getVal()));
			}
			else if (p.getType() == 54)
			{
				setAlignment(parseAlignment(p.getVal()));
			}
			else if (p.getType() == 20)
			{
				parsePosition(p.getVal());
			}
		}
	}

	private void parsePosition(String s2)
	{
		// The value is a side letter followed by a suffix, so "tL" gives direction4 1 and
		// alignment4 LEFT. One-character values, unknown letters and unknown suffixes leave the
		// current values unchanged.
		if (s2.length() > 1)
		{
			// getting the direction
			char c = s2.charAt(0);
			if (c == 't')
			{
				direction4 = 1;
			}
			else if (c == 'l')
			{
				direction4 = 3;
			}
			else if (c == 'b')
			{
				direction4 = 2;
			}
			else if (c == 'r')
			{
				direction4 = 4;
			}

			// getting the relative position
			String s3 = StringHelper.substring(s2, 1);
			if ("L".equals(s3))
			{
				alignment4 = ChildAlignment.LEFT;
			}
			else if ("R".equals(s3))
			{
				alignment4 = ChildAlignment.RIGHT;
			}
			else if ("T".equals(s3))
			{
				alignment4 = ChildAlignment.TOP;
			}
			else if ("B".equals(s3))
			{
				alignment4 = ChildAlignment.BOTTOM;
			}
			else if ("CtrCh".equals(s3))
			{
				alignment4 = ChildAlignment.CENTER_CHILDREN;
			}
			else if ("CtrDes".equals(s3))
			{
				alignment4 = ChildAlignment.CENTER_DESCENDANTS;
			}
		}
	}
}
