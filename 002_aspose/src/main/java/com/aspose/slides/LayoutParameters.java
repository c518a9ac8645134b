/*
 * Holds layout settings read from an algorithm element's params: three node-type names and four
 * integer modes, with defaults kept when a param is absent.
 */
package com.aspose.slides;

import com.aspose.slides.odf.AlgorithmElement;
import com.aspose.slides.odf.Param;

class LayoutParameters extends ShapeAdjustment
{
	private String sourceNodeType;
	private String siblingNodeType;
	private String targetNodeType;

	/**
	 * Defaults that apply when no matching param exists; the node-type names stay null in that
	 * case.
	 */
	private int primaryLevel = 4;
	private int secondaryLevel = 4;
	private int direction = 0;
	private int flowMode = 0;
	
	public String getSourceNodeType()
	{
		return sourceNodeType;
	}

	public String getSiblingNodeType()
	{
		return siblingNodeType;
	}

	public String getTargetNodeType()
	{
		return targetNodeType;
	}

	public int getPrimaryLevel()
	{
		return primaryLevel;
	}

	public int getSecondaryLevel()
	{
		return secondaryLevel;
	}

	public int getDirection2()
	{
		return direction;
	}

	public int getFlowMode()
	{
		return flowMode;
	}

	public LayoutParameters(AlgorithmElement element)
	{
		// A later param of the same type overrides an earlier one. Direction is 1 only for "aft"
		// and flowMode is 0 only for "step"; any other value, null included, gives the other
		// setting.
		for (Param p : element.getParams())
		{
			if (p.getType() == 22)
				primaryLevel = parseRelativeTo(p.getVal());
			else if (p.getType() == 53)
				secondaryLevel = parseRelativeTo(p.getVal());
			else if (p.getType() == 33)
				direction = "aft".equals(p.getVal()) ? 1 : 0;
			else if (p.getType() == 34)
				flowMode = "step".equals(p.getVal()) ? 0 : 1;
			else if (p.getType() == 36)
				sourceNodeType = p.getVal();
			else if (p.getType() == 32)
				targetNodeType = p.getVal();
			else if (p.getType() == 35)
				siblingNodeType = p.getVal();
		}
	}
}
