package com.aspose.slides.gradientfill;

import com.aspose.slides.IFillFormatEffectiveData;
import com.aspose.slides.ms.convert.drawing.ColorValue;

import java.awt.Color;
import java.awt.Paint;

/**
 * The fill that the next drawing call paints with: none (the empty state), a solid color, or the
 * paint of an effective fill format resolved for a shape. Not to be confused with the level and
 * flag stack of a rendering pass, which shares the simple name in the slides package.
 */
public class RenderState
{
	private final Paint paint;
	private final byte fillKind;

	/**
	 * The empty state: nothing is painted.
	 */
	public RenderState()
	{
		this.paint = null;
		this.fillKind = 0;
	}

	/**
	 * A solid fill in the given color; an empty color paints nothing.
	 */
	public RenderState(ColorValue color)
	{
		this.paint = color == null || color.isEmpty() ? null : new Color(color.toArgb(), true);
		this.fillKind = this.paint == null ? (byte) 0 : (byte) 1;
	}

	/**
	 * The fill of an effective fill format. No fill (type 0) and an undefined fill paint nothing;
	 * every other type paints with the format's resolved color (for gradient, pattern and picture
	 * fills the color the effective data resolves for them). The source gives the shape the fill is
	 * for; the mode tells what the fill is drawn for (1 for text).
	 */
	public RenderState(FillSource source, IFillFormatEffectiveData fillFormat, byte mode)
	{
		Paint resolved = null;
		if (fillFormat != null && fillFormat.getFillType() > 0)
		{
			Color color = fillFormat.getSolidFillColor();
			if (color == null && source != null)
				color = source.getPlaceholderColor();
			resolved = color;
		}
		this.paint = resolved;
		this.fillKind = resolved == null ? (byte) 0 : fillFormat.getFillType();
	}

	/**
	 * The paint to fill with, or null for none.
	 */
	public Paint getPaint()
	{
		return paint;
	}

	/**
	 * What a fill is resolved against: the color that placeholder colors of the format stand for.
	 */
	public interface FillSource
	{
		/**
		 * The color that a placeholder color (phClr) of the fill takes, or null.
		 */
		Color getPlaceholderColor();
	}
}
