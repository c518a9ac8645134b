/*
 * Draws a masked shape's mask image directly into the pixels of the context's target bitmap. The
 * source rectangle is mapped through the shape transform to surface bounds. The destination is
 * converted to device space and clipped to the bitmap, and a scale matrix and its inverse are
 * built between the two spaces. The whole target bitmap is locked and copied into an int array,
 * and each clip-visible pixel is replaced by blendMask of the mask pixel and the existing pixel.
 * The array is then copied back before unlocking, so the copy-in, the loop and the copy-back must
 * keep that order.
 */
package com.aspose.slides.internal.blend2;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.interop.MemoryCopy;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.renderengine.EngineRenderer;
import com.aspose.slides.internal.renderengine.RenderEngine;
import com.aspose.slides.internal.shapes.BlendMode;
import com.aspose.slides.internal.shapes.MaskedShape;
import com.aspose.slides.internal.util.StateHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntPtr;

public class MaskedImageRenderer extends EngineRenderer {

    public MaskedImageRenderer(RenderEngine engine) {
        super(engine);
    }

    @Override
    protected void renderShape(
            MaskedShape maskedShape,
            GraphicsContext graphicsContext) {
        Graphics surfaceGraphics = (Graphics) graphicsContext.getSurfaceAs();

        maskedShape.getBoundsProperty().getValue().cloneValue();
        Rectangle2 srcRect = new Rectangle2(maskedShape.getSourceX(), maskedShape.getSourceY(),
                maskedShape.getSourceWidth(), maskedShape.getSourceHeight());
        Rectangle2 destRect = new Rectangle2(maskedShape.getDestX(), maskedShape.getDestY(),
                maskedShape.getDestWidth(), maskedShape.getDestHeight());
        BlendMode blend = maskedShape.getBlendMode();

        Matrix imgMatrix = maskedShape.getTransformProperty().getValue();
        // The source rectangle is replaced by the rounded bounds of itself after the shape
        // transform, so srcRect's size below is in surface units; a 10x10 source under a uniform
        // 2x transform becomes 20x20.
        Region imagePathInSurface = new Region(srcRect.copy());
        imagePathInSurface.transform(imgMatrix);
        RectangleF bbImageOnSurface = imagePathInSurface.getBounds(surfaceGraphics).copy();
        Rectangle2.roundOf(bbImageOnSurface).copyTo(srcRect);

        maskedShape.getColorProperty().getColorValue().cloneColor();
        int[] maskedShapeData = maskedShape.getMaskImage()
                .getPixels(graphicsContext.getPalette());

        // The surface clip is moved into device space by the graphics transform and then by the
        // clip transform; the per-pixel visibility test below uses this region.
        Region surfaceClip = surfaceGraphics.getClip();
        surfaceClip.transform(surfaceGraphics.getTransform());

        Matrix clipXForm = StateHelper.getClipTransform(surfaceClip, surfaceGraphics);
        surfaceClip.transform(clipXForm);

        // layerBox is the device draw rectangle cut to the bitmap, so a draw rectangle at x = -10,
        // 50 wide, on a 40-wide bitmap gives a box from 0 to 40.
        RectangleF drawImageRect = engine.toDeviceRect(destRect.copy(), graphicsContext).copy();
        RectangleF layerBox = RectangleF.intersect(drawImageRect.copy(),
                new RectangleF(0, 0, graphicsContext.getTargetBitmap().getWidth(), graphicsContext.getTargetBitmap().getHeight())).copy();

        // The whole bitmap is locked, and backColor holds its pixels row by row, width times
        // height entries.
        BitmapData data2 = graphicsContext.getTargetBitmap().lockBits(
                new Rectangle2(0, 0, graphicsContext.getTargetBitmap().getWidth(), graphicsContext.getTargetBitmap().getHeight()),
                3, 2498570);

        IntPtr buf2 = data2.getScan0();
        int[] backColor = new int[(data2.getWidth() * data2.getHeight())];
        MemoryCopy.copyToArray(
                buf2, backColor, 0, backColor.length);

        // scale maps srcRect-sized space onto the device draw rectangle. With a 100-wide draw
        // rectangle and a 50-wide srcRect, x scales by 2, so x = 10 lands at 20 plus the draw
        // rectangle's left edge.
        Matrix scale = new Matrix((drawImageRect.getWidth() / srcRect.getWidth()), 0, 0, (drawImageRect.getHeight() / srcRect.getHeight()),
                drawImageRect.getLocation().getX(), drawImageRect.getLocation().getY());

        Matrix scaleInv = scale.clone();
        scaleInv.invert();

        float[] mxv = scale.getElements();
        float[] mxvInv = scaleInv.getElements();

        // layerBoxInv is the clipped device box mapped back through the inverse scale into the
        // mask's space.
        Region layerRegion = new Region(layerBox.copy());
        layerRegion.transform(scaleInv);
        RectangleF layerBoxInv = layerRegion.getBounds(surfaceGraphics).copy();

        // Start offsets and extents for both spaces; the far edges x12 and y12 (device) and y11
        // and y1 (mask) later cap the column and row indices.
        float x2 = layerBox.getY();
        float y2 = layerBox.getX();
        float h2 = layerBoxInv.getHeight();
        float w2 = layerBoxInv.getWidth();

        float x1 = layerBoxInv.getTop();
        float y1 = layerBoxInv.getBottom();
        float x11 = layerBoxInv.getLeft();
        float y11 = layerBoxInv.getRight();

        float h1 = layerBox.getHeight();
        float w1 = layerBox.getWidth();
        float x12 = layerBox.getRight();
        float y12 = layerBox.getBottom();

        int bitmapHeight = graphicsContext.getTargetBitmap().getHeight();
        int bitmapWidth = graphicsContext.getTargetBitmap().getWidth();

        int maskWidth = maskedShape.getMaskImage().getWidth();

        // Walk the larger of the layer box and its inverse-mapped box and map each step into the other space
        for (int row = 0; row < IndexMath.max(h1, h2); row++) {
            int targetRow;
            int maskRow;
            // When the device box is taller, device rows are walked from x2 and mapped back
            // through the inverse to a mask row; otherwise mask rows are walked from x1 and mapped
            // forward, so every row of the larger space is visited. With h1 = 40 and h2 = 20, 40
            // device rows are walked, each landing on about row/2 of the mask.
            if (h1 > h2) {
                if (row >= bitmapHeight)
                    continue;

                targetRow = ValueConverter.toInt32(IndexMath.floor(row + x2), 14);
                maskRow = ValueConverter.toInt32(IndexMath.floor(transformPoint(0.0F, targetRow, mxvInv)[1]), 14);
            } else {
                if (row >= h2)
                    continue;

                maskRow = row + ValueConverter.toInt32(IndexMath.floor(x1), 14);
                targetRow = ValueConverter.toInt32(IndexMath.floor(transformPoint(0.0F, maskRow, mxv)[1]), 14);
            }

            for (int column = 0; column < IndexMath.max(w1, w2); column++) {
                int targetColumn;
                int maskColumn;
                // Columns follow the same choice as rows, comparing w1 with w2 and using y2 or x11
                // as the start offset.
                if (w1 > w2) {
                    if (column >= bitmapWidth)
                        continue;

                    targetColumn = ValueConverter.toInt32(IndexMath.floor(column + y2), 14);
                    maskColumn = ValueConverter.toInt32(IndexMath.floor(transformPoint(targetColumn, 0.0F, mxvInv)[0]), 14);
                } else {
                    if (column >= w2)
                        continue;

                    maskColumn = column + ValueConverter.toInt32(IndexMath.floor(x11), 14);
                    targetColumn = ValueConverter.toInt32(IndexMath.floor(transformPoint(maskColumn, 0.0F, mxv)[0]), 14);
                }

                // Visibility is tested at the target position scaled by the clip transform's
                // diagonal entries.
                if (surfaceClip.isVisible(targetColumn * clipXForm.getElements()[0], targetRow * clipXForm.getElements()[3])) {
                    // Indices are capped at the last column and row of each box, so a mapped
                    // position past the far edge reuses the edge pixel.
                    int clampedMaskColumn = ValueConverter.toInt32(IndexMath.min(maskColumn, y11 - 1.0F), 13);
                    maskRow = ValueConverter.toInt32(IndexMath.min(maskRow, y1 - 1.0F), 13);
                    int clampedTargetColumn = ValueConverter.toInt32(IndexMath.min(targetColumn, x12 - 1.0F), 13);
                    targetRow = ValueConverter.toInt32(IndexMath.min(targetRow, y12 - 1.0F), 13);

                    int index3 = (maskRow * maskWidth) + clampedMaskColumn;
                    int index2 = (targetRow * bitmapWidth) + clampedTargetColumn;

                    long color = 0;
                    // Pixels are widened to long as unsigned 32-bit values before blending.
                    long color3 = ((maskedShapeData[index3])) & 4294967295L;
                    long color2 = (index2 < backColor.length && index2 >= 0) ? ((backColor[index2])) & 4294967295L & 4294967295L & 4294967295L : 0;

                    // A target index outside backColor leaves that pixel unwritten.
                    if (index2 < backColor.length && index2 >= 0) {
                        backColor[index2] = (int) blendMask(color3, color2, blend,
                                true);
                    }
                }
            }
        }

        // Writing backColor back before unlocking is what puts the blended pixels into the bitmap;
        // without it the loop's work is lost.
        MemoryCopy
                .copyFromArray(backColor, 0, buf2,
                        backColor.length);

        graphicsContext.getTargetBitmap().unlockRegion(data2);
    }
}
