package com.aspose.slides;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;

/**
 * The line that the next drawing call strokes with: its width, dash pattern, caps and joins and its
 * paint, taken from an effective line format resolved for a shape.
 */
final class LayoutContext
{
	private static final float[][] DASHES = {
		null, null, {3, 1}, {1, 1}, {4, 3}, {4, 3, 1, 3}, {8, 3}, {8, 3, 1, 3}, {8, 3, 1, 3, 1, 3},
		{1, 1}, {3, 1}, {8, 3}, {3, 1, 1, 1}, {8, 3, 1, 3}, {8, 3, 1, 3, 1, 3}};

	private final float width;
	private final Paint paint;
	private final byte dashStyle;
	private final float[] customDash;
	private final byte capStyle;
	private final byte joinStyle;

	/**
	 * The line of the format; its color is the format's fill color, else the placeholder color of
	 * the source, else black.
	 */
	LayoutContext(ShapeFillSource source, ILineFormatEffectiveData lineFormat)
	{
		double lineWidth = lineFormat.getWidth();
		this.width = Double.isNaN(lineWidth) || lineWidth < 0 ? 0.75f : (float) lineWidth;
		Color color = null;
		Object fill = lineFormat.getFillFormat();
		if (fill instanceof IFillFormatEffectiveData)
			color = ((IFillFormatEffectiveData) fill).getSolidFillColor();
		if (color == null && source != null)
			color = source.getPlaceholderColor();
		this.paint = color != null ? color : Color.BLACK;
		this.dashStyle = lineFormat.getDashStyle();
		this.customDash = lineFormat.getCustomDashPattern();
		this.capStyle = lineFormat.getCapStyle();
		this.joinStyle = lineFormat.getJoinStyle();
	}

	/**
	 * Whether the line is drawn at all (a positive width and a paint).
	 */
	boolean hasStroke()
	{
		return width > 0 && paint != null;
	}

	Paint getPaint()
	{
		return paint;
	}

	/**
	 * The stroke of the line: dash lengths are in line widths (custom dashes as the format gives
	 * them); caps 0 round, 1 square, 2 flat; joins 0 round, 1 bevel, 2 miter.
	 */
	Stroke getStroke()
	{
		int cap = capStyle == 0 ? BasicStroke.CAP_ROUND : capStyle == 1 ? BasicStroke.CAP_SQUARE : BasicStroke.CAP_BUTT;
		int join = joinStyle == 0 ? BasicStroke.JOIN_ROUND : joinStyle == 1 ? BasicStroke.JOIN_BEVEL : BasicStroke.JOIN_MITER;
		float[] pattern = customDash != null && customDash.length > 0 ? customDash
				: dashStyle >= 0 && dashStyle < DASHES.length ? DASHES[dashStyle] : null;
		if (pattern == null)
			return new BasicStroke(width, cap, join, 10.0f);
		float[] scaled = new float[pattern.length];
		for (int i = 0; i < pattern.length; i++)
			scaled[i] = Math.max(pattern[i] * width, 0.01f);
		return new BasicStroke(width, cap, join, 10.0f, scaled, 0.0f);
	}
}
