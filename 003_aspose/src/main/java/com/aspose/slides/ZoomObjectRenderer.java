/*
 * Draws a zoom object on a slide: first its fill over the frame rectangle, then its picture scaled
 * into that rectangle, then its outline. render checks for interruption and skips hidden shapes,
 * or frames with any NaN coordinate, before touching graphics. Every drawing call sits between
 * multiplyTransform and popTransform.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;

class ZoomObjectRenderer extends FrameRendererBase
{
	public ZoomObjectRenderer(ZoomObject shape)
	{
		super(shape);
	}

	public final ZoomObject getZoomObject()
	{
		return (ZoomObject)super.getShape();
	}

	@Override
	void render(GraphicsRenderer graphics, SlideRenderContext context, InterruptionToken token)
	{
		// Interruption is checked first, so a cancelled render does no work.
		token.throwIfInterruptionRequested();
		if (getShape().getHidden())
		{
			return;
		}

		ShapeFrame frame = this.getFrame();
		float x = frame.getX();
		float y = frame.getY();
		float width = frame.getWidth();
		float height = frame.getHeight();

		// These returns come before multiplyTransform, so no transform needs popping.
		if (FloatChecker.isNaN(x) || FloatChecker.isNaN(y)
				|| FloatChecker.isNaN(width) || FloatChecker.isNaN(height))
		{
			return;
		}

		graphics.multiplyTransform(new ShapeSource());
		FillContext fillContext = new FillContext(frame.cloneT(), new ShapeSource(), null, this.getSlide(), context);
		RectangleF rectangle = new RectangleF(x, y, width, height);
		graphics.drawTextWithFont(rectangle.copy(), null, FillFormatCore.createFromFormat(fillContext, (FillFormat)getShape().getFillFormat()));

		if (getZoomObject().getPictureFormat().getPicture().getImage() != null)
		{
			if (getZoomObject().getPictureFormat().getPicture().getImage().getSvgImage() != null)
			{
				// An SVG picture is fitted to a picture frame built from this zoom object and
				// drawn through the image that the presentation's image collection gives for it;
				// otherwise the stored image is drawn directly.
				ISvgImage svgImage = ((SvgImage)getZoomObject().getPictureFormat().getPicture().getImage().getSvgImage()).prepareForFrame(new PictureFrame(getZoomObject()));
				graphics.drawImage(getZoomObject().getPresentation().getImages().getImageForSvg(svgImage), rectangle.copy(), null);
			}
			else
			{
				graphics.drawImage(getZoomObject().getPictureFormat().getPicture().getImage(), rectangle.copy(), null);
			}
		}

		if (!(getShape().getLineFormat().isFormatNotDefined()))
		{
			// The outline rectangle grows by half the line width on each side. A 4-unit line
			// around x 10 starts at x 8 and adds 4 to the width, and a NaN width counts as 0.
			float lineWidth = FloatUtil.isNaN(getShape().getLineFormat().getWidth()) ? 0 : (float)(getShape().getLineFormat().getWidth());
			graphics.drawTextWithFont(new RectangleF(x - lineWidth / 2, y - lineWidth / 2, width + lineWidth, height + lineWidth),
					new LineGeometry(fillContext, (LineFormat)getShape().getLineFormat()), null);
		}

		graphics.popTransform();
	}
}
