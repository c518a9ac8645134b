/*
 * Base renderer for template operations: onStart and onEnd bracket each shape with
 * engine.beginShape and engine.endShape, and apply passes the shape and this renderer to
 * engine.renderWith. drawImageOp draws a bitmap under an operation code. Codes 240, 255 and 0 fill
 * the destination with the context brush, white or black, and code 170 draws nothing. Most other
 * codes blend the bitmap pixel by pixel into the target bitmap with a brush color or pattern
 * through ColorBlend.blendByMode. The remaining case draws the bitmap through the engine, flipped
 * according to the matrix, between saveClip and restoreClip. transformPoint applies a six-element
 * affine array to a point.
 */
package com.aspose.slides.internal.render2;

import com.aspose.slides.internal.blend.ColorBlend;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.blend.TemplateOperation;
import com.aspose.slides.internal.colors.ColorOps;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.XmlSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging.TransformBrush;
import com.aspose.slides.internal.interop.MemoryCopy;
import com.aspose.slides.internal.metafile.MetafileHelper;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.ct.CodeTable;
import com.aspose.slides.internal.renderengine.RenderEngine;
import com.aspose.slides.internal.shapes.RenderShape;
import com.aspose.slides.internal.util.StateHelper;
import com.aspose.slides.ms.System.IntPtr;

public abstract class ShapeRenderer extends TemplateOperation {

    /**
     * Set once by the constructor; every drawing, clip and device-space conversion here goes
     * through it.
     */
    public final RenderEngine engine;

    protected ShapeRenderer(RenderEngine graphicsRendererEngine) {
        engine = graphicsRendererEngine;
    }

    @Override
    protected void onStart(RenderShape shape, GraphicsContext graphicsContext) {
        engine.beginShape(shape, graphicsContext);
    }

    @Override
    protected void onEnd(RenderShape shape, GraphicsContext graphicsContext) {
        engine.endShape(shape, graphicsContext);
    }

    @Override
    protected final void apply(RenderShape shape, GraphicsContext graphicsContext) {
        engine.renderWith(shape, this, graphicsContext);
    }

    public abstract void applyEffect(RenderShape shape, GraphicsContext graphicsContext);

    /**
     * rectangle2 is in the bitmap's own coordinates (it is mapped by matrix and later combined
     * with the bitmap bounds), while rectangle22 is the destination given to fills and draws.
     */
    public final void drawImageOp(long operation, Bitmap bitmap, Rectangle2 rectangle2, Rectangle2 rectangle22, CaseOption color, Matrix matrix, GraphicsContext graphicsContext) {
        // validBrush decides whether the brush supplies the third blend color; when false, a fixed
        // constant is used instead.
        boolean validBrush = CodeTable.isValidIndex(operation);
        Brush brush = graphicsContext.getBrush();
        // With no brush on the context, a solid brush in the context's clipKey color stands in.
        if (brush == null) {
            brush = new SolidBrush(graphicsContext.clipKey().cloneColor());
        }

        Brush brush2 = brush;
        boolean solidBrush = ValueConverter.isInstanceOf(brush2, SolidBrush.class);

        Region region = new Region(rectangle2.copy());
        region.transform(matrix);
        // The transformed source bounds are rounded, but they are copied into rectangle2 only when
        // they equal Rectangle2.EMPTY.
        Rectangle2 rectangleF = Rectangle2.roundOf(RectangleF.fromBounds(engine.getBoundsOnSurface(region, graphicsContext)).copy()).copy();

        if (Rectangle2.areEqual(rectangleF, Rectangle2.EMPTY)) {
            rectangleF.copyTo(rectangle2);
        }

        if (operation == 170L) {
            return;
        } else if (operation == 240L) {
            if (ValueConverter.isInstanceOf(brush2, TransformBrush.class)) {
                // A TransformBrush keeps the surface transform's shear and translation, while each
                // scale entry becomes the clip-region scale divided by the surface scale; a
                // surface x scale of 2 with clip scale 1 gives 0.5.
                Matrix paletteMatrix = ((Graphics) graphicsContext.getSurfaceAs()).getTransform();
                ((TransformBrush) brush2).setTransform(new Matrix((1 / paletteMatrix.getElements()[0] * graphicsContext.getClipRegion().getScale().getScaleX()), paletteMatrix.getElements()[1], paletteMatrix.getElements()[2], (1 / paletteMatrix.getElements()[3] * graphicsContext.getClipRegion().getScale().getScaleY()), paletteMatrix.getElements()[4], paletteMatrix.getElements()[5]));
            }

            engine.fillRect(brush2, rectangle22.copy(), graphicsContext);
        } else if (operation == 255L) {
            engine.fillRect(new SolidBrush(CaseOption.getWhite().copy()), rectangle22.copy(), graphicsContext);
        } else if (operation == 0L) {
            engine.fillRect(new SolidBrush(CaseOption.getBlack().copy()), rectangle22.copy(), graphicsContext);
        } else if (operation != 204L && (graphicsContext.getTargetBitmap() == null || graphicsContext.getTargetBitmap().getHeight() > 1)) {
            if (graphicsContext.getTargetBitmap() == null || bitmap == null) {
                return;
            }

            Region clipRegion = engine.getSurfaceClip(graphicsContext);
            // The destination is converted to device pixels and rounded; an empty result draws
            // nothing.
            Rectangle2 clipRect = Rectangle2.roundOf(engine.toDeviceRect(rectangle22.copy(), graphicsContext).copy()).copy();
            if (clipRect.getWidth() == 0 || clipRect.getHeight() == 0) {
                return;
            }

            // The origin is clamped and the width and height shrink by the same amount, so a
            // rectangle starting at x = -5 with width 20 now covers 0..15.
            int offsetX = 0;
            int offsetY = 0;
            if (clipRect.getX() < 0) {
                offsetX = clipRect.getX();
                clipRect.setWidth(clipRect.getWidth() + offsetX);
                clipRect.setX(0);
            }

            if (clipRect.getY() < 0) {
                offsetY = clipRect.getY();
                clipRect.setHeight(clipRect.getHeight() + offsetY);
                clipRect.setY(0);
            }

            if (clipRect.getWidth() <= 0 || clipRect.getHeight() <= 0) {
                return;
            }

            // A rectangle that runs past the bitmap's right or bottom edge is not cropped; the
            // call simply draws nothing, which keeps the later indexing inside backColor.
            if (graphicsContext.getTargetBitmap().getWidth() < clipRect.getX() + clipRect.getWidth()
                    || graphicsContext.getTargetBitmap().getHeight() < clipRect.getY() + clipRect.getHeight()) {
                return;
            }

            // clipBmp receives the source bitmap scaled to the clipped rectangle. With offsetX =
            // -5, the draw starts at x = -5 and is 15 - (-5) = 20 wide, so the original 20-column
            // span is kept and its first 5 columns fall outside.
            Bitmap clipBmp = new Bitmap(clipRect.getWidth(), clipRect.getHeight(), 2498570);
            Graphics bmpGraphicsX = Graphics.fromImage(clipBmp);
            try {
                ImageAttributes fu = new ImageAttributes();
                try {
                    fu.setWrapMode(3);
                    bmpGraphicsX.drawImage(bitmap, new Rectangle2(offsetX, offsetY, clipRect.getWidth() - offsetX, clipRect.getHeight() - offsetY), 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), 2, fu);
                } finally {
                    if (fu != null)
                        fu.dispose();
                }
            } finally {
                if (bmpGraphicsX != null)
                    bmpGraphicsX.dispose();
            }

            // pattern_ stays empty unless the brush is valid and not solid; in that case the brush
            // is painted into a bitmap the same size as clipBmp and read out, so the pattern pixel
            // shares the foreground's index.
            int[] pattern_ = {};
            if (validBrush && !solidBrush) {
                Bitmap bmpPattern = new Bitmap(clipBmp.getWidth(), clipBmp.getHeight(), 2498570);
                Graphics bmpGraphics = Graphics.fromImage(bmpPattern);
                try {
                    bmpGraphics.fillRectangle(brush2, new Rectangle2(0, 0, clipBmp.getWidth(), clipBmp.getHeight()));
                } finally {
                    if (bmpGraphics != null)
                        bmpGraphics.dispose();
                }

                BitmapData data = bmpPattern.lockRegion(new Rectangle2(0, 0, clipBmp.getWidth(), clipBmp.getHeight()), 1, 2498570);
                pattern_ = new int[(data.getWidth() * data.getHeight())];
                MemoryCopy.copyToArray(data.getScan0(), pattern_, 0,
                        pattern_.length);
                bmpPattern.unlockRegion(data);
            }

            // foreColor holds the scaled source pixels, and backColor holds the whole target
            // bitmap, which is written back after the loop.
            BitmapData data = clipBmp.lockRegion(new Rectangle2(0, 0, clipBmp.getWidth(), clipBmp.getHeight()), 1, 2498570);
            IntPtr buf = data.getScan0();
            int[] foreColor = new int[(clipBmp.getWidth() * clipBmp.getHeight())];
            MemoryCopy.copyToArray(buf, foreColor, 0, foreColor.length);

            BitmapData data2 = graphicsContext.getTargetBitmap().lockRegion(new Rectangle2(0, 0, graphicsContext.getTargetBitmap().getWidth(), graphicsContext.getTargetBitmap().getHeight()), 3, 2498570);
            IntPtr buf2 = data2.getScan0();
            int[] backColor = new int[(graphicsContext.getTargetBitmap().getWidth() * graphicsContext.getTargetBitmap().getHeight())];
            MemoryCopy.copyToArray(buf2, backColor, 0,
                    backColor.length);

            // The context's clipKey color, read as unsigned 32 bits, is mixed into partly
            // transparent destination pixels.
            long color1 = (graphicsContext.clipKey().toArgb()) & 4294967295L;

            Matrix v = StateHelper.getClipTransform(clipRegion, (Graphics) graphicsContext.getSurfaceAs());
            clipRegion.transform(v);

            for (int y = 0; y < data.getHeight(); y++) {
                for (int x = 0; x < data.getWidth(); x++) {
                    // Clip visibility is tested at the target pixel position (the clipRect offset
                    // added) scaled by the clip transform's diagonal, as in the masked image draw.
                    if (clipRegion.isVisible((clipRect.getX() + x) * v.getElements()[0], (clipRect.getY() + y) * v.getElements()[3])) {
                        // The target index adds the clipRect origin, so with clipRect at (3, 2) on
                        // a 100-wide target, pixel (0, 0) reads index 2 * 100 + 3 = 203.
                        long color2 = ((backColor[((clipRect.getY() + y) * data2.getWidth()) + x + clipRect.getX()]))
                                & 4294967295L;
                        long color3 = ((foreColor[(y * data.getWidth()) + x])) & 4294967295L;

                        // The third blend color is the solid brush color, the pattern pixel at the
                        // same position, or the fixed constant when the brush index is not valid.
                        long color4 = validBrush
                                ? (solidBrush
                                        ? ValueConverter.castTo(brush2, SolidBrush.class)
                                                .getColor().toArgb()
                                        : pattern_[(y * data.getWidth()) + x]) & 4294967295L
                                : 4278190080L;

                        long color5 = ((color2 & 4294967295L)) & 4294967295L & 4294967295L;

                        // alpha is the top byte of the destination's ARGB value.
                        byte alpha = (byte) (((color5 & 4294967295L) >> 24) & 4294967295L & 255L & 4294967295L);

                        // Partially transparent destination pixels are first blended with the context color
                        if ((alpha & 255) > 0 && (alpha & 255) < 255) {
                            color5 = MetafileHelper.blendColor(color5, color1, alpha);
                        }

                        // Each visible pixel becomes blendByMode of the foreground, the adjusted
                        // destination and the brush color under the operation code.
                        backColor[((clipRect.getY() + y) * data2.getWidth()) + x + clipRect.getX()] = (int) ColorBlend
                                .blendByMode(color3, color5, color4, operation);
                    }
                }
            }

            // The target is written back and unlocked, and then clipBmp is unlocked; clipBmp was
            // only read.
            MemoryCopy.copyFromArray(backColor, 0, buf2,
                    backColor.length);

            graphicsContext.getTargetBitmap().unlockRegion(data2);
            clipBmp.unlockRegion(data);
        } else {

            // Fallback path: the clip is saved before the engine draws the bitmap and restored
            // afterwards.
            XmlSource clipXform = engine.saveClip(graphicsContext);

            Rectangle2 bitmapRect = new Rectangle2(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // rectangle2 is replaced by ColorOps.combine of itself and the full bitmap bounds
            // before it is used as the draw source.
            Rectangle2 clipRect = ColorOps.combine(rectangle2.copy(), bitmapRect);

            clipRect.copyTo(rectangle2);

            ImageAttributes fu = new ImageAttributes();
            try {
                // Diagonal matrix entries of -1 select a rotateFlip code for the bitmap, and the
                // wrap mode is set only when neither axis is mirrored.
                if (matrix.getElements()[0] == -1) {
                    // Mirrored horizontally
                    if (matrix.getElements()[3] == -1) {
                        bitmap.rotateFlip(2);
                    } else {
                        bitmap.rotateFlip(4);
                    }
                } else {
                    if (matrix.getElements()[3] == -1) {
                        // Mirrored vertically
                        bitmap.rotateFlip(6);
                    } else {
                        fu.setWrapMode(3);
                    }
                }

                engine.drawBitmap(bitmap, rectangle22.copy(), rectangle2.copy(), fu, graphicsContext);
            } finally {
                if (fu != null)
                    fu.dispose();
            }

            engine.restoreClip(clipXform, graphicsContext);
        }
    }

    /**
     * Computes x' = m[0]x + m[1]y + m[4] and y' = m[2]x + m[3]y + m[5]; for [2, 0, 0, 3, 5, 7],
     * the point (1, 1) maps to (7, 10).
     */
    public static float[] transformPoint(float x, float y, float[] matrix) {
        float newX = matrix[0] * x + matrix[1] * y + matrix[4];
        float newY = matrix[2] * x + matrix[3] * y + matrix[5];

        return new float[] { newX, newY };
    }

    /**
     * Applies the same formula as transformPoint, taking a Matrix and returning a PointF.
     */
    @Deprecated
    public static PointF transformPointDouble(PointF point, Matrix matrix) {
        float[] matrixElements = matrix.getElements();

        float xpr = matrixElements[0] * point.getX() + matrixElements[1] * point.getY() + matrixElements[4];
        float ypr = matrixElements[2] * point.getX() + matrixElements[3] * point.getY() + matrixElements[5];

        return new PointF(xpr, ypr);
    }
}
