package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.MathBorderBoxProperties;

/**
 * Reads a border box markup element into the math object model: its base and which sides are
 * hidden and which strike lines are drawn.
 */
class GroupCharFactory
{
	/**
	 * Every flag is off when the element has no properties, so all four sides show.
	 */
	public static MathBorderBox createGroupChar(com.aspose.slides.internal.odf.MathBorderBox element, ResourceRegistry registry)
	{
		if (element == null)
		{
			throw new ArgumentNullException("element");
		}

		MathBorderBox box = new MathBorderBox(MathElementConverter2.toElement(element.getBase(), registry));
		MathBorderBoxProperties props = element.getBorderBoxProperties();
		if (props != null)
		{
			box.setHideTop(MathValueConverter.toBoolean(props.getHideTop()));
			box.setHideBottom(MathValueConverter.toBoolean(props.getHideBot()));
			box.setHideLeft(MathValueConverter.toBoolean(props.getHideLeft()));
			box.setHideRight(MathValueConverter.toBoolean(props.getHideRight()));
			box.setStrikethroughHorizontal(MathValueConverter.toBoolean(props.getStrikeH()));
			box.setStrikethroughVertical(MathValueConverter.toBoolean(props.getStrikeV()));
			box.setStrikethroughBottomLeftToTopRight(MathValueConverter.toBoolean(props.getStrikeBLTR()));
			box.setStrikethroughTopLeftToBottomRight(MathValueConverter.toBoolean(props.getStrikeTLBR()));
		}

		return box;
	}
}
