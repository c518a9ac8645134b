/*
 * Lays out an inline fraction: the numerator at the left, a stretched '/' glyph in a gap as wide
 * as positionData's width, then the denominator. computeBoxMetrics places both parts, then builds
 * and positions the glyph. applyTo paints the glyph and then calls the base applyTo, so layout
 * must run before painting.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

final class FractionLayout extends FractionLayoutBase
{
	private final LayoutState2 layoutContext;
	/**
	 * Null until computeBoxMetrics assigns it, and applyTo dereferences it.
	 */
	private CachedMetrics<Point3F> glyphPainter;
	private FloatPoint position;

	FractionLayout(MathFraction fraction, FormatContext2 formatContext, LayoutState2 layoutState)
	{
		super(fraction, formatContext, layoutState.copy());
		layoutContext = new LayoutState2();
		position = new FloatPoint();
		layoutState.copyTo(layoutContext);
	}

	@Override
	protected LayoutBox computeBoxMetrics(FloatPoint origin)
	{
		LayoutBox numBox = numerator.getBoxMetrics().copy();
		LayoutBox denBox = denominator.getBoxMetrics().copy();
		FloatBox numBounds = numBox.transform.copy();
		FloatBox denBounds = denBox.transform.copy();
		FractionPadding padding = new FractionPadding();
		padding.offsetX = positionData.getOffsetX();
		padding.offsetY = 0;	
		padding.spaceWidth = positionData.getSpaceWidth();
		padding.spaceHeight = 0;
		padding.spaceDepth = 0;
		float space = 0;
		// Spacing and the other padding fields are zero, so the shifts come out as max(offsetX +
		// numerator originalLength, 0) and max(spaceWidth + denominator originalOffset - offsetX,
		// 0).
		FloatPoint2 offset = ScriptLayoutHelper.createOffset(numBounds.copy(), denBounds.copy(), space, padding.copy()).duplicate();
		FloatBox bounds = ScriptLayoutHelper.computeBounds(numBounds.copy(), denBounds.copy(), space, padding.copy(), offset.duplicate()).copy();
		float numeratorY = bounds.offset - numBounds.offset - offset.horizontalOffset;
		// Offsets of 8 and 6 give a length of (8 + 6) * 0.7 = 9.8.
		float barLength = (numBounds.offset + denBounds.offset) * 0.7F;
		glyphPainter = getFormatContext().getStyle().buildStretchedGlyph('/', layoutContext.fontSize, barLength);
		float width = positionData.getWidth();
		float halfBarHeight = positionData.getHeight() / 2.0F;
		float barY = numBounds.getEnd() - halfBarHeight;
		// Centres the glyph in the gap: a numerator width of 10, a gap of 4 and a glyph width of 2
		// give x = 10 + (4 - 2) / 2 = 11.
		position = new FloatPoint(numBox.width + (width - glyphPainter.getValue().x) / 2.0F, barY);
		float denominatorX = numBox.width + width;
		float denominatorY = bounds.offset - denBounds.offset + offset.verticalOffset;
		//numerator
		numerator.setOffsetXY(0, numeratorY);
		//denominator
		denominator.setOffsetXY(denominatorX, denominatorY);
		//New LayoutBox
		LayoutBox resultBox = new LayoutBox();
		// With the values above, a denominator 6 wide at x = 14 gives a width of max(10, 20) = 20.
		resultBox.width = IndexMath.max(numBox.width, denominatorX + denBox.width);
		bounds.copyTo(resultBox.transform);
		return resultBox;
	}

	@Override
	public void applyTo(TextStyleKey context)
	{
		Graphics graphics = context.first;
		IDisposable disposable = new GraphicsScope(graphics);
		try
		{
			graphics.translateTransform(position.x, position.y);
			Brush style = resolveFillColor(context.second);

			glyphPainter.applyPath(graphics, style);
		}
		finally
		{
			if (disposable != null)
			{
				disposable.dispose();
			}
		}
		// Reached only after the finally block has disposed the scope, which happens even when
		// painting the glyph throws.
		super.applyTo(context.duplicate());
	}
}
