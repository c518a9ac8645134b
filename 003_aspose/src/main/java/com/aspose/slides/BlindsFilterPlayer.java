/*
 * Animates a shape or paragraph region by scaling one byte of each pixel by a per-row or
 * per-column random curve, which gives a bar-by-bar fade. The static factories choose the region
 * holder and the playback source, and the constructor sizes a RandomBarCurve from the region
 * bounds. seek sets the curve progress and asks the source to redraw. draw then passes the bitmap
 * through getFadePixel, which reads the curve filled by the last seek.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Function2;
import com.aspose.slides.internal.geometry.PackedColor;
import com.aspose.slides.internal.geometry.Vector2dInt32;
import com.aspose.slides.internal.rendering.RenderingHelper;
import com.aspose.slides.ms.lang.Operators;

final class BlindsFilterPlayer extends BasePixelPlayer implements IAnimationStep, PlaybackListener
{
	private final PlaybackSource animationEffect;
	private final RandomBarCurve barCurve;
	private final boolean vertical;

	public static BlindsFilterPlayer forShape(Shape shape, PlayingContext context, boolean vertical, boolean suspended)
	{
		return new BlindsFilterPlayer(context.getHolder(shape), vertical,
				new ShapePlayContext(shape, context), suspended, context);
	}

	public static BlindsFilterPlayer forParagraph(Paragraph paragraph, Shape shape, PlayingContext context,
												  boolean vertical, boolean suspended)
	{
		return new BlindsFilterPlayer(new ShapeRegion(paragraph, shape), vertical,
				new ParagraphPlayContext(paragraph, context), suspended, context);
	}

	private BlindsFilterPlayer(RectNotifiable holder, boolean vertical, PlaybackSource animationEffect,
							   boolean suspended, PlayingContext context)
	{
		super(holder, suspended);
		this.animationEffect = animationEffect;
		this.vertical = vertical;

		// Vertical bars need one curve entry per pixel row, so the count is the region height;
		// otherwise there is one entry per column.
		int barsCount = vertical ? bounds.getHeight() : bounds.getWidth();
		this.barCurve = new RandomBarCurve(barsCount, context.getRandom());
	}

	@Override
	public final void seek(float progress)
	{
		// When suspended is false the direction is inverted: seek(0.25) sets curve progress 0.75.
		barCurve.setProgress(suspended ? progress : 1.0f - progress);
		animationEffect.requestRedraw(this);
	}

	@Override
	public final void play()
	{
		// Jumps straight to the end state: progress 1 becomes curve progress 0 unless suspended.
		seek(1.0f);
	}

	@Override
	public final void draw(GraphicsRenderer2 renderer)
	{
		// The pixel pass covers bounds.getSize(), the same bounds that set the curve length in the
		// constructor.
		RenderingHelper.applyPixelFunction(renderer.getBitmap(), bounds.getSize(),
				new Function2<Vector2dInt32, Integer, Integer>()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Export.FramesStream.AnimationPlaying.Players.RandomBarPlayer.GetFadePixel(Aspose.Foundation.Drawing.Vector2dInt32,int)";
			}

			@Override
			public Integer invoke(Vector2dInt32 point, Integer pixel)
			{
				return getFadePixel(point, pixel);
			}
		});
	}

	private int getFadePixel(Vector2dInt32 point, int pixel)
	{
		float[] curve = barCurve.getCurve();
		float value = vertical ? curve[point.y] : curve[point.x];
		PackedColor color = PackedColor.of(pixel).copy();
		// Scales the value byte by the curve entry: at 0 the byte becomes 0, and at 1 it keeps its
		// value.
		color.value = Operators.toByte(value * (color.value & 0xFF), 13);
		return color.toInt();
	}
}
