package com.aspose.slides;

import com.aspose.slides.odf.AlgorithmElement;
import com.aspose.slides.odf.Param;

/**
 * The parameters of the text algorithm (algorithm type 9) that the layout base keeps: the
 * horizontal (horzAlign) and vertical (vertAlign) alignment, 2 (centre, middle) unless a param
 * gives them. A later param of the same type overrides an earlier one.
 */
class ShadowAlgorithm extends ShapeAdjustment
{
	public ShadowAlgorithm(AlgorithmElement element)
	{
		setDirection(2);
		setAlignment(2);
		for (Param param : element.getParams())
		{
			if (param.getType() == 21)
				setDirection(parseDirection(param.getVal()));
			else if (param.getType() == 54)
				setAlignment(parseAlignment(param.getVal()));
		}
	}
}
