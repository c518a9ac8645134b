package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.MathBorderBoxProperties;

/**
 * Writes a border box of the math object model into its markup element.
 */
class BorderBoxFactory
{
	/**
	 * The properties element is always attached; each flag is written only when on. The base is
	 * appended last.
	 */
	public static void writeBorderBox(MathBorderBox box, com.aspose.slides.internal.odf.MathBorderBox element, ChartLoadContext context)
	{
		if (box == null)
		{
			throw new ArgumentNullException("box");
		}
		if (element == null)
		{
			throw new ArgumentNullException("element");
		}

		MathBorderBoxProperties props = new MathBorderBoxProperties();
		if (box.getHideTop())
		{
			props.setHideTop(MathValueConverter.toOdfValue(true));
		}
		if (box.getHideBottom())
		{
			props.setHideBot(MathValueConverter.toOdfValue(true));
		}
		if (box.getHideLeft())
		{
			props.setHideLeft(MathValueConverter.toOdfValue(true));
		}
		if (box.getHideRight())
		{
			props.setHideRight(MathValueConverter.toOdfValue(true));
		}
		if (box.getStrikethroughHorizontal())
		{
			props.setStrikeH(MathValueConverter.toOdfValue(true));
		}
		if (box.getStrikethroughVertical())
		{
			props.setStrikeV(MathValueConverter.toOdfValue(true));
		}
		if (box.getStrikethroughBottomLeftToTopRight())
		{
			props.setStrikeBLTR(MathValueConverter.toOdfValue(true));
		}
		if (box.getStrikethroughTopLeftToBottomRight())
		{
			props.setStrikeTLBR(MathValueConverter.toOdfValue(true));
		}
		element.setBorderBoxProperties(props);

		MathElementConverter2.appendElement(element.getBase(), box.getBase(), context);
	}
}
