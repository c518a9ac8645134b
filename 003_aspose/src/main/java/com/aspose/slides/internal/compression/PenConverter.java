package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.imaging3.StrokeStyle;

/**
 * Turns a drawing-model pen into a drawable pen of the same brush, width, caps, join, miter
 * limit and dashes.
 */
public class PenConverter
{
	public static StrokeStyle convertPen(Pen pen)
	{
		StrokeStyle result = new StrokeStyle(BrushConverter.convertBrush(pen.getBrush()), pen.getWidth());
		result.setStartCap(pen.getStartCap());
		result.setEndCap(pen.getEndCap());
		result.setDashCap(pen.getDashCap());
		result.setLineJoin(pen.getLineJoin());
		result.setMiterLimit(pen.getMiterLimit());
		if (pen.getDashArray() != null && pen.getDashArray().length > 0)
		{
			result.setDashPattern(pen.getDashArray());
			result.setDashOffset(pen.getDashOffset());
		}
		return result;
	}
}
