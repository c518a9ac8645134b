/*
 * Blends between two bitmaps bar by bar. Each draw sets the curve to progress t and runs
 * RenderingHelper.applyTransition over the full source size. getPixel blends each pair of pixels
 * by the curve entry for that pixel's row or column, and sourceImage is then drawn onto graphics.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Function3;
import com.aspose.slides.internal.geometry.Vector2dInt32;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.rendering.RenderingHelper;
import com.aspose.slides.ms.convert.SubtractiveRandom;

class RandomBarTransition implements Drawable
{
	private final Bitmap sourceImage;
	private final Bitmap targetImage;
	private final boolean vertical;
	private final RandomBarCurve barCurve;

	public RandomBarTransition(Bitmap source, Bitmap target, boolean vertical, SubtractiveRandom random)
	{
		this.sourceImage = source;
		this.targetImage = target;
		this.vertical = vertical;
		// The curve length follows the source bitmap: one entry per row for vertical bars,
		// otherwise one per column.
		int barsCount = vertical ? source.getHeight() : source.getWidth();
		this.barCurve = new RandomBarCurve(barsCount, random);
	}

	@Override
	public final void draw(float t, Graphics graphics)
	{
		barCurve.setProgress(t);
		RenderingHelper.applyTransition(sourceImage, targetImage, Vector2dInt32.ZERO.copy(), Vector2dInt32.ZERO.copy(),
				new Vector2dInt32(sourceImage.getWidth(), sourceImage.getHeight()),
				new Function3<Vector2dInt32, Integer, Integer, Integer>()
				{
					@Override
					public String getDelegateId()
					{
						return "Aspose.Slides.Export.FramesStream.TransitionEffects.RandomBarTransition.GetPixel(Aspose.Foundation.Drawing.Vector2dInt32,int,int)";
					}

					@Override
					public Integer call(Vector2dInt32 p, Integer t1, Integer t2)
					{
						return getPixel(p, t1, t2);
					}
				});

		// sourceImage is drawn at the origin after the pixel pass.
		graphics.drawImage(sourceImage, 0, 0);
	}

	private int getPixel(Vector2dInt32 point, int a, int b)
	{
		float[] curve = barCurve.getCurve();
		// Every pixel in one row (when vertical) or one column shares the same factor, and this is
		// what forms the bars.
		float blend = vertical ? curve[point.y] : curve[point.x];
		// The curve entries are all 0 at t 0 and all 1 at t 1.
		return PixelBlender.blend(a, b, blend);
	}
}
