/*
 * Draws a mirrored, faded and optionally blurred reflection of a shape path below the shape.
 * render clones the path and, unless the reflection rotates with the shape, maps it through
 * getShadowTransform. It then mirrors, scales and offsets the path with getReflectionTransform and
 * hands it to renderBlurredShadow. That method draws fill and outline into an offscreen bitmap,
 * fades its alpha row by row in applyAlphaGradient, blurs it for larger radii and draws it through
 * drawRenderedImage. getShadowBounds runs the same path transforms without drawing, and all
 * settings come from the IReflectionEffectiveData given to the constructor.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.interop.MemoryCopy;
import com.aspose.slides.internal.util.StateHelper;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.openxml.MatrixUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntPtr;

class ReflectionEffectRenderer {
    protected IReflectionEffectiveData reflectionEffectiveData;

    /**
     * Null is rejected here because every later method reads its settings from this object.
     */
    public ReflectionEffectRenderer(IReflectionEffectiveData reflectionEffectiveData) {
        if (reflectionEffectiveData == null) {
            throw new ArgumentNullException("reflectionEffectiveData is null.");
        }
        this.reflectionEffectiveData = reflectionEffectiveData;
    }

    public void render(GraphicsRenderer graphics, PathData shapePath, FillFormatCore fill, ShadowFormat shadow, IShapeFrame shapeFrame) {
        if (shapePath == null) {
            throw new ArgumentNullException("path is null.");
        }
        if (shapePath.getPointCount() == 0) return;

        // && binds tighter than ||, so drawing happens when a fill with a type other than 0 exists
        // or when the shadow format is present and visible.
        if ((fill != null) && (fill.getFillType() != 0) || ((shadow != null) && shadow.isVisible())) {
            // The path is deep-cloned so the caller's path is never transformed; the clone is
            // disposed in the finally block.
            PathData shadowPath = shapePath.deepClone();
            try {
                Matrix shadowToRootMatrix = getShadowTransform(graphics);
                shadowPath.transform(shadowToRootMatrix);

                Matrix rootToMirrorMatrix = getReflectionTransform(shadowPath, shadow);
                shadowPath.transform(rootToMirrorMatrix);

                // The combined matrix is passed on so that brush and stroke transforms in
                // renderBlurredShadow follow the same mapping as the path.
                rootToMirrorMatrix.multiply(shadowToRootMatrix, 0);

                // The bounds of the mirrored path define the area the offscreen bitmap must cover.
                renderBlurredShadow(shadowPath, shadowPath.getBounds().copy(), rootToMirrorMatrix, shadow, fill, graphics);
            } finally {
                if (shadowPath != null)
                    shadowPath.dispose();
            }
        }
    }

    public final RectangleF getShadowBounds(PathData shapePath, GraphicsRenderer renderer) {
        if (shapePath == null) {
            throw new ArgumentNullException("shapePath is null");
        }

        // A null shadow is passed below, so the bounds come from the flattened path and do not
        // include stroke widening or the blur margin.
        PathData shadowPath = ValueConverter.castTo(shapePath.deepClone(), PathData.class);
        shadowPath.transform(getShadowTransform(renderer));
        Matrix rootToMirrorMatrix = getReflectionTransform(shadowPath, null);
        shadowPath.transform(rootToMirrorMatrix);

        return shadowPath.getBounds().copy();
    }

    protected final void renderBlurredShadow(PathData shadowPath, RectangleF shapeMirroredBounds, Matrix shadowToMirroredMatrix, ShadowFormat shadow, FillFormatCore fill, GraphicsRenderer renderer) {
        // The stroke width of a visible shadow format pads the bitmap; with no visible shadow the
        // padding is 0.
        float reflectionExtent = 0;
        if (shadow != null && shadow.isVisible()) {
            reflectionExtent = (float) shadow.getWidth();
        }
        double blurRadius = reflectionEffectiveData.getBlurRadius();
        // Example: width 3 and blur 5 give extentH = 3 + 2 + 5 = 10, so bounds starting at (100,
        // 200) give a render position of (90, 190). The translation below then puts the path's
        // bounds at (10, 10) inside the bitmap.
        float extentH = reflectionExtent + 2.0f + ValueConverter.toInt32(Double.valueOf(blurRadius), 14);

        PointF renderPosition = new PointF(shapeMirroredBounds.getX() - extentH, shapeMirroredBounds.getY() - extentH);
        Matrix rootToRenderMatrix = new Matrix(1, 0, 0, 1, -renderPosition.getX(), -renderPosition.getY());

        shadowPath.transform(rootToRenderMatrix);

        // The bitmap is the bounds plus the margin on both sides of each axis. For example, bounds
        // of 50x40 with width 3 and blur 5 give 70x60.
        Bitmap shadowBitmap = new Bitmap(ValueConverter.toInt32(Double.valueOf(shapeMirroredBounds.getWidth() + 2.0 * (reflectionExtent + 2.0f + blurRadius)), 14),
                ValueConverter.toInt32(Double.valueOf(shapeMirroredBounds.getHeight() + 2.0 * (reflectionExtent + 2.0f + blurRadius)), 14));
        try {
            // The bitmap takes the renderer bitmap's resolution when that bitmap
            // exists.
            if (renderer.getBitmap() != null) {
                shadowBitmap.setResolution(renderer.getBitmap().getHorizontalResolution(), renderer.getBitmap().getVerticalResolution());
            }

            // The drawing surface is disposed in the finally block before the alpha pass locks and
            // reads the bitmap's pixels.
            Graphics target = TextLayoutUtil.buildFormat(shadowBitmap, renderer);
            try {
                // The mirror mapping is combined with the translation into the bitmap so that
                // brush patterns and stroke styles land where the translated path is drawn.
                Matrix mirroredMatrix = new Matrix();
                mirroredMatrix.multiply(shadowToMirroredMatrix, 1);
                mirroredMatrix.multiply(rootToRenderMatrix, 1);

                applyShadowEffects(target, shadowPath, fill, shadow, mirroredMatrix);
            } finally {
                if (target != null) {
                    target.dispose();
                }
            }

            // The fade uses the height of the mirrored bounds, not the bitmap height, to work out
            // the distance factor.
            applyReflectionAlphaSimple(shadowBitmap, shapeMirroredBounds.getHeight(), reflectionEffectiveData);

            float radMult = 0.33333334f;

            // Blur runs only for radii above 4, at a third of the radius. For example, a radius of
            // 9 blurs with 3.
            if (blurRadius > 4) {
                BitmapBlur.blurBitmap(shadowBitmap, blurRadius * radMult, 4);
            }

            // drawRenderedImage floors the position to whole pixels before drawing.
            drawRenderedImage(renderer, shadowBitmap, renderPosition.copy());
        } finally {
            if (shadowBitmap != null) {
                shadowBitmap.dispose();
            }
        }
    }

    /**
     * The fill is drawn first and the outline second. Each brush or stroke has its own matrix
     * combined with the given matrix and is disposed in a finally block.
     */
    protected final void applyShadowEffects(Graphics target, PathData shadowPath, FillFormatCore fillFormat, ShadowFormat shadow, Matrix rootToRenderMatrix) {
        if ((fillFormat != null) && (fillFormat.getFillType() != 0)) {
            Brush fillBrush = ShapeRenderer2.createGeometry(fillFormat);
            try {
                Matrix fillMatrix = TextLayoutUtil.getTransform(fillBrush);
                fillMatrix.multiply(rootToRenderMatrix, 1);
                TextLayoutUtil.setTransform(fillBrush, fillMatrix);

                target.fillPath(fillBrush, shadowPath);
            } finally {
                if (fillBrush != null) {
                    fillBrush.dispose();
                }
            }
        }

        if ((shadow != null) && (shadow.isVisible())) {
            StrokeStyle shadowStroke = shadow.toStroke();
            try {
                Matrix shadowMatrix = shadowStroke.getMatrix();
                shadowMatrix.multiply(rootToRenderMatrix, 1);
                shadowStroke.setMatrix(shadowMatrix);

                target.strokePath(shadowStroke, shadowPath);
            } finally {
                if (shadowStroke != null) {
                    shadowStroke.dispose();
                }
            }
        }
    }

    static void applyReflectionAlpha(Bitmap bmp, float _height, IReflectionEffectiveData effectiveData, boolean gamma2, float gammaRatio) {
        applyAlphaGradient(bmp, _height, effectiveData, gamma2, gammaRatio);
    }

    /**
     * Same fade as applyReflectionAlpha, with the gamma step off and a ratio of 1.
     */
    static void applyReflectionAlphaSimple(Bitmap bmp, float _height, IReflectionEffectiveData effectiveData) {
        applyAlphaGradient(bmp, _height, effectiveData, false, 1);
    }

    private static void applyAlphaGradient(Bitmap bmp, float _height, IReflectionEffectiveData effectiveData, boolean gamma2, float gammaRatio) {
        // The distance factor lowers the starting opacity, so a reflection set farther away starts
        // fainter.
        float reflectionTransparency = 1.0f - computeDistanceFactor(_height, (float) effectiveData.getDistance());

        // Opacities and positions are given in percent and are turned into fractions from 0 to 1
        // here.
        float st = effectiveData.getStartReflectionOpacity() / 100f * reflectionTransparency;
        float en = effectiveData.getEndReflectionOpacity() / 100f;
        float startPosA = effectiveData.getStartPosAlpha() / 100f;
        float endPosA = effectiveData.getEndPosAlpha() / 100f;

        // The lookup table maps each byte alpha from 0 to 255 to a fraction from 0 to 1.
        float[] reverseTableForGamma = new float[256];

        for (int a = 0; a < 256; a++) {
            reverseTableForGamma[a] = a / 255f;
        }

        int[] dataOpacity = new int[bmp.getHeight()];
        float[] baseAlphaArray = new float[bmp.getHeight()];
        // Each row's position y/height in [0, 1) is interpolated linearly from st at startPosA to
        // en at endPosA, scaled to 255 and clamped. For example, st 0.5, en 0, startPosA 0 and
        // endPosA 0.9 give about 64 at position 0.45.
        for (int y = 0; y < bmp.getHeight(); y++) {
            float baseAlpha = (float) y / bmp.getHeight();
            baseAlphaArray[y] = baseAlpha;
            int newAlpha = (ValueConverter.toInt32((st + (en - st) * (baseAlpha - startPosA) / (endPosA - startPosA)) * 255.0f, 13));
            newAlpha = newAlpha > 255 ? 255 : newAlpha;
            newAlpha = newAlpha < 0 ? 0 : newAlpha;

            dataOpacity[y] = newAlpha;
        }

        // The whole bitmap is locked, its pixel bytes are copied out, edited, copied back and
        // unlocked, in that order.
        BitmapData bmpData = bmp.lockRegion(new Rectangle2(0, 0, bmp.getWidth(), bmp.getHeight()), 3, bmp.getPixelFormat());
        IntPtr scan0 = bmpData.getScan0();

        // The buffer length uses the absolute stride, so bitmaps stored bottom-up still give a
        // positive size.
        int totalBytes = IndexMath.abs(bmpData.getStride()) * bmp.getHeight();
        byte[] bts = new byte[totalBytes];

        MemoryCopy.copy(scan0, bts, 0, totalBytes);

        int width = bmp.getWidth();
        int height = bmp.getHeight();

        int pos;
        int posA;
        float baseAlpha;

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Pixels are addressed as 4 bytes each, with rows width*4 bytes apart, so the
                // alpha byte sits at offset 3.
                pos = (y * width + x) << 2;
                posA = pos + 3;
                baseAlpha = baseAlphaArray[y];

                int dataAlpha = bts[posA] & 0xFF;

                // Rows inside the start and end positions are scaled, rows past the end are
                // cleared, and rows before the start are left as they are.
                if (baseAlpha >= startPosA && baseAlpha <= endPosA) {
                    if (dataAlpha > 0) {
                        float resAlpha = reverseTableForGamma[dataAlpha];

                        if (gamma2) {
                            if (dataOpacity[y] != 0 && resAlpha != 0) {
                                float normal = 255.0f;
                                // Example: a row opacity of 128, source alpha 1 and a ratio of 2
                                // give (128/255)^0.5 * 255, which is about 181. The result is
                                // capped at 255.
                                double rev2 = IndexMath.pow((dataOpacity[y] * resAlpha) / normal, 1f / gammaRatio) * 255.0;
                                int lnewAlpha2 = ValueConverter.toInt32(rev2, 14);
                                byte newAlpha = (byte) (lnewAlpha2 > 255 ? 255 : lnewAlpha2);
                                bts[posA] = newAlpha;
                            } else {
                                bts[posA] = 0;
                            }
                        } else {
                            // Without gamma the row opacity is scaled by the source alpha. For
                            // example, 128 * 0.5 gives 64.
                            bts[posA] = ValueConverter.toByte(dataOpacity[y] * resAlpha, 13);
                        }
                    }
                } else if (baseAlpha > endPosA) {
                    if (dataAlpha > 0) {
                        bts[posA] = 0;
                    }
                }
            }
        }

        MemoryCopy.copy(bts, 0, scan0, totalBytes);

        bmp.unlockRegion(bmpData);
    }

    /**
     * Example: height 64 and distance 100 give koeff 0.8/8 = 0.1 and distance 10, so the result is
     * 1/(1+1) = 0.5. For positive inputs the result stays between 0 and 1.
     */
    static float computeDistanceFactor(float height, float distance) {
        float koeff = 0.8f / (height / 8);
        distance = distance / 10f;

        return koeff * distance / (koeff * distance + 1);
    }

    /**
     * Returns the identity unless the reflection must not rotate with the shape and a painter is
     * given. In that case it pops the top transform and pushes the saved copy back in its place.
     * The result is the saved transform combined with the inverse of the popped one.
     */
    protected final Matrix getShadowTransform(GraphicsRenderer graphicsPainter) {
        Matrix shadowMatrix = new Matrix(1, 0, 0, 1, 0, 0);
        if (!reflectionEffectiveData.getRotateShadowWithShape() && graphicsPainter != null) {
            ShapeSource bkupTransform = graphicsPainter.getTransformCopy();
            ShapeSource currentTransform = graphicsPainter.popTransform();
            graphicsPainter.pushTransform(bkupTransform, false);

            Matrix currentM = MatrixUtil.toMatrix(MatrixUtil.invert(currentTransform));
            shadowMatrix = MatrixUtil.toMatrix(bkupTransform);
            shadowMatrix.multiply(currentM, 1);
        }
        return shadowMatrix;
    }

    protected final Matrix getReflectionTransform(PathData shapePath, ShadowFormat shadow) {
        // The bounds are measured on a throwaway clone. With a visible shadow format the clone is
        // widened by its stroke; otherwise it is flattened.
        RectangleF pathBoundsBkup = shapePath.getBounds().copy();
        PathData tempPath = shapePath.deepClone();
        try {
            if (shadow != null && shadow.isVisible()) {
                StrokeStyle shadowStroke = shadow.toStroke();
                StateHelper.applySuper(tempPath, shadowStroke);
            } else {
                tempPath.flatten();
            }
            tempPath.getBounds().copyTo(pathBoundsBkup);
        } finally {
            if (tempPath != null) {
                tempPath.dispose();
            }
        }

        float shapeScaleH = ((float) reflectionEffectiveData.getScaleHorizontal()) / 100.0f;
        float shapeScaleV = ((float) reflectionEffectiveData.getScaleVertical()) / 100.0f;
        // A vertical factor of -1 maps y to 2*bottom - y, which mirrors about the bottom edge. For
        // example, with the bottom at 100, y 80 becomes 120.
        float zeroY = 2 * (pathBoundsBkup.getY() + pathBoundsBkup.getHeight());
        float zeroX = 0;
        // The horizontal factor is the absolute sign, so it is 1, or 0 when the horizontal scale
        // is 0, and never flips.
        float x = IndexMath.abs(IndexMath.signum(shapeScaleH));
        float y = IndexMath.signum(shapeScaleV);
        Matrix mirroredMatrix = new Matrix(x, 0, 0, y, zeroX, zeroY);
        Matrix rootToRenderMatrix;
        {
            // The absolute scales are applied about the top-left corner of the measured bounds.
            rootToRenderMatrix = new Matrix();
            rootToRenderMatrix.translate(pathBoundsBkup.getX(), pathBoundsBkup.getY());
            rootToRenderMatrix.scale(IndexMath.abs(shapeScaleH), IndexMath.abs(shapeScaleV));
            rootToRenderMatrix.translate(-pathBoundsBkup.getX(), -pathBoundsBkup.getY());
        }

        // The reflection is moved down by the configured distance.
        Matrix shadowToMirrorMatrix = new Matrix(1f, 0f, 0f, 1f, 0f, (float) reflectionEffectiveData.getDistance());
        Matrix rootToMirrorMatrix = new Matrix();
        rootToMirrorMatrix = new Matrix(1f, 0f, 0f, 1f, 0, 0);
        rootToMirrorMatrix.multiply(mirroredMatrix, 1);
        rootToMirrorMatrix.multiply(shadowToMirrorMatrix, 1);
        rootToMirrorMatrix.multiply(rootToRenderMatrix, 1);

        return rootToMirrorMatrix;
    }

    protected final void drawRenderedImage(GraphicsRenderer painter, Bitmap shadow, PointF shadowPosition) {
        // When the reflection does not rotate with the shape, the top transform is removed while
        // drawing and the saved copy is pushed back afterwards.
        if (!reflectionEffectiveData.getRotateShadowWithShape()) {
            //Backup current transform
            ShapeSource bkupTransform = painter.getTransformCopy();

            //Pop current transform
            painter.popTransform();

            //Draw shadow
            painter.drawImageAt(shadow, ValueConverter.toInt32(IndexMath.floor(shadowPosition.getX()), 14), ValueConverter.toInt32(IndexMath.floor(shadowPosition.getY()), 14));

            //Return current transform
            painter.pushTransform(bkupTransform, false);
        } else {
            //Draw shadow
            painter.drawImageAt(shadow, ValueConverter.toInt32(IndexMath.floor(shadowPosition.getX()), 14), ValueConverter.toInt32(IndexMath.floor(shadowPosition.getY()), 14));
        }
    }
}
