/*
 * Reads a layout element's parameters into spacing, direction and alignment, starting from spacing
 * 0 and direction and alignment 2. When a parameter type repeats, the later one wins.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.odf.AlgorithmElement;
import com.aspose.slides.odf.Param;

class CompositeLayoutOptions extends ShapeAdjustment
{
	private double spacing = 0;

	public double getSpacing()
	{
		return spacing;
	}

	public CompositeLayoutOptions(AlgorithmElement layoutNode)
	{
		spacing = 0;

		setDirection(2);
		setAlignment(2);
		for (Param argument : layoutNode.getParams())
		{
			if (argument.getType() == 1)
			{
				// A negative spacing is stored as its magnitude.
				spacing = MathHelper.abs(super.parseDoubleOrDefault(argument.getVal(), 0));
			}
			else if (argument.getType() == 21)
			{
				setDirection(super.parseDirection(argument.getVal()));
			}
			else if (argument.getType() == 54)
			{
				setAlignment(super.parseAlignment(argument.getVal()));
			}
		}
	}
}
