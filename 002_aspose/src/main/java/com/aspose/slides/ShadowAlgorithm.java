package com.aspose.slides;

import com.aspose.slides.odf.AlgorithmElement;
import com.aspose.slides.odf.Param;

/**
 * The parameters of the text algorithm (algorithm type 9): where the text block is anchored,
 * horizontally (txAnchorHorz) and vertically (txAnchorVert), 2 (centre, middle) unless a param
 * gives it. A later param of the same type overrides an earlier one.
 */
class ShadowAlgorithm extends ShapeAdjustment
{
	public ShadowAlgorithm(AlgorithmElement element)
	{
		setDirection(2);
		setAlignment(2);
		for (Param param : element.getParams())
		{
			if (param.getType() == 48)
				setDirection(parseDirection(param.getVal()));
			else if (param.getType() == 50)
				setAlignment(parseAlignment(param.getVal()));
		}
	}
}
