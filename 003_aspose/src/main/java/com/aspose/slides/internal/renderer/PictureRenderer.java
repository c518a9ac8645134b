/*
 * Plays a drawing record onto the context's Graphics. It optionally scales for high-DPI devices,
 * restores the saved graphics state and applies the context's clip. It then hands the record to
 * the inherited delegate and finally puts back the transform that was in place on entry. The other
 * overrides draw bitmaps through StateHelper, replay embedded metafiles with the context's
 * options, and set the Graphics clip from a window rectangle.
 */
package com.aspose.slides.internal.renderer;

import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.render6.MetafileRenderer;
import com.aspose.slides.internal.playback.PlaybackContext;
import com.aspose.slides.internal.rendering.BaseDrawingRecordPlayer;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.util.StateHelper;

public class PictureRenderer extends BaseDrawingRecordPlayer {
	public PictureRenderer(BaseDrawingRecordPlayer ctx) {
		super(ctx);
	}

	@Override
	public void drawRecord(RecordBase record, PlaybackContext context) {
		Graphics gdi = (Graphics) context.getGraphics();
		Matrix originalTransform = gdi.getTransform();

		// device resolution relative to the 96 DPI baseline
		int scale = record.getPlayer().getDevice().getDpiX() / 96;
		// Scaling applies only in rendering mode 1. Because the division is integer, 144 DPI gives
		// 1 and 95 DPI gives 0, so neither scales; 192 DPI gives 2 and doubles both axes.
		if (context.getRenderingMode() == 1 && scale > 1) {
			Matrix transform = gdi.getTransform();
			transform.multiply(new Matrix(scale, 0f, 0f, scale, 0f, 0f), 1);
			gdi.setTransform(transform);
		}
		try {
			// The returned state is stored back on the context so that the next record restores
			// from it.
			context.graphicsState = StateHelper.restoreState(gdi, context.getViewport(), context.getTransform(), context.graphicsState);

			Region op = context.getClip().getRegion();
			Matrix inverse = context.getTransform();
			inverse.invert();
			// The clip region is mapped through the inverted context transform before
			// applyStaticOp applies it to the Graphics.
			op.transform(inverse);
			StateHelper.applyStaticOp(gdi, op);

			delegate.drawRecord(record, context);
		} finally {
			// Runs even when the delegate throws, so the DPI scaling and any transform change made
			// in the try block do not carry over to later records.
			gdi.setTransform(originalTransform);
		}
	}

	@Override
	public void drawBitmap(Bitmap bmp, PointF[] points, RectangleF rect, int value, ImageAttributes textRenderingHint, PlaybackContext context) {
		Graphics g = (Graphics) context.getGraphics();
		StateHelper.renderGlyphs(bmp, points, rect.copy(), value, textRenderingHint, g);
	}

	@Override
	public void drawPath(Metafile metafile, PointF[] points, Matrix matrix, RectangleF rectangle, PlaybackContext context) {
		MetafileRenderer metafileRenderer = MetafileRenderer.create(metafile, context.getOptions());
		metafileRenderer.drawRecord(context.getGraphics(), matrix);
	}

	@Override
	public void applyTransform(RectangleF windowRect, Matrix pathDataMatrix, int resolution, PlaybackContext recordState) {
		Graphics graphics = (Graphics) recordState.getGraphics();
		graphics.setClip(windowRect.copy(), resolution);
	}
}
