/*
 * Paints an inner shadow for a text run path, scaling blur and offset by the run's font size
 * relative to referenceSize. The steps are the same: pad the bounds, fill an offset copy of the
 * path in red, tint it with tintPixels, blur it, clip it to the original path through a texture
 * brush, then draw it back at the padded position. Here an empty path draws nothing, padding
 * rounds without a 0.5 bias, and blur always runs with three passes.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;

class ScaledInnerShadowRenderer {
    private IInnerShadowEffectiveData effectData;
    /**
     * This is the font size at which blur and distance are used unscaled; a 58-point run halves
     * both.
     */
    private final float referenceSize = 116;
    private final float blurDivisor = 3;
    private final int passCount = 4;

    public ScaledInnerShadowRenderer(IInnerShadowEffectiveData effectData) {
        this.effectData = effectData;
    }

    public final void render(GraphicsRenderer graphics, PathData graphicsPath,
                             TextRunStyle context) {
        if (graphicsPath == null) throw new ArgumentNullException("graphicsPath is null");

        // An empty path returns before its bounds are read.
        if (graphicsPath.getPointCount() == 0) return;

        // The fill comes from the run style; a null fill or fill type 0 draws nothing.
        FillFormatCore fillData = context.getFillState();
        if (fillData == null || (fillData.getFillType() == 0)) return;

        PathData pathInParentCs = graphicsPath.deepClone();
        RectangleF pathBounds = pathInParentCs.getBounds().copy();

        // For a blur of 12 and a font size of 29: 12 / 3 * 29 / 116 = 1.
        float blurRadiusPrepared = (float) effectData.getBlurRadius() / blurDivisor * context.getFontSizeFloat() / referenceSize;

        // For bounds of 90 by 10 and a blur of 1: left rounds 0.9 to 1, plus 2 gives 3; top rounds
        // 0.1 to 0, plus 2 gives 2.
        int leftPadding = ValueConverter.toInt32(IndexMath.roundToInt((pathBounds.getWidth() / (pathBounds.getHeight() + pathBounds.getWidth())) * blurRadiusPrepared), 14) + 2;
        int topPadding = ValueConverter.toInt32(IndexMath.roundToInt((pathBounds.getHeight() / (pathBounds.getHeight() + pathBounds.getWidth())) * blurRadiusPrepared), 14) + 2;

        PathData shadowPath = graphicsPath.deepClone();

        // The font size is passed along so that the offset distance scales the same way the blur
        // does.
        Matrix translateFromShapeToGraphicsSpace = buildOffsetMatrix(pathBounds.copy(), context.getFontSizeFloat());
        shadowPath.transform(translateFromShapeToGraphicsSpace);
        Matrix outerTranslate = new Matrix(1f, 0f, 0f, 1f, -pathBounds.getX() + leftPadding, -pathBounds.getY() + topPadding);
        shadowPath.transform(outerTranslate);

        pathInParentCs.transform(outerTranslate);

            
            // The surface is the bounds plus padding on each side; 90 by 10 with paddings of 3 and
            // 2 gives 96 by 14.
            int totalWidth = ValueConverter.toInt32((pathBounds.getWidth() + 2 * leftPadding), 13);
            int totalHeight = ValueConverter.toInt32((pathBounds.getHeight() + 2 * topPadding), 13);
            

        Bitmap shadowSurface = new Bitmap(totalWidth, totalHeight, 2498570);
        try {
                // STEP1: create semi-transparent red image with path left shifted
                if (graphics.getBitmap() != null)
                    shadowSurface.setResolution(graphics.getBitmap().getHorizontalResolution(), graphics.getBitmap().getVerticalResolution());

                Graphics g1 = TextLayoutUtil.buildFormat(shadowSurface, graphics);
                try {
                    g1.clear(CaseOption.EMPTY.toNative());
                    if (fillData != null && fillData.getFillType() != 0)
                        g1.fillPath(new SolidBrush(CaseOption.fromArgb(fillData.getFillColor().getA() & 0xFF, 255, 0, 0).toNative()), shadowPath);
                } finally {
                    if (g1 != null) {
                        g1.dispose();
                    }
                }

                // STEP2: Multiply result of stage 1 with RGB color of shadow
                CaseOption resultColor = ((InnerShadowData) effectData).getShadowColorValue().toNative();
                // For fill type 1 with a partly transparent fill, the shadow alpha is multiplied
                // by fill alpha / 255; 200 with a fill alpha of 128 gives about 100.4.
                if (fillData.getFillType() == 1 && (fillData.getFillColor().getA() & 0xFF) != 255) {
                    CaseOption gdiColor = resultColor;
                    resultColor = CaseOption.fromArgb(ValueConverter.toInt32(((gdiColor.getAlpha() & 0xFF) * ((fillData.getFillColor().getA() &  0xFF) / 255f)), 13), resultColor.toNative());
                }
                // After tinting, the blur runs on every call here, with three passes on channel 3,
                // whether or not the offset bounds overlap.
                tintPixels(shadowSurface, resultColor.toNative());

                // STEP3: apply blur to images
                BitmapBlur.blurChannel(shadowSurface, blurRadiusPrepared, 3, 3);

                // STEP4: perform an ARGB intersection
                Bitmap innerShadow = new Bitmap(totalWidth, totalHeight, shadowSurface.getPixelFormat());
                try {
                    Graphics g2 = TextLayoutUtil.buildFormat(innerShadow, graphics);
                    try {
                        g2.clear(CaseOption.EMPTY.toNative());
                        // The texture starts at the bitmap origin, and the shape was moved into
                        // the same space, so only the shadow pixels inside the shape are copied.
                        TextureBrush textureBrush = new TextureBrush(shadowSurface);
                        try{
                        g2.fillPath(textureBrush, pathInParentCs);
                        }
                        finally{
                        	if(textureBrush != null)
                        		textureBrush.dispose();
                        }
                       
                        // Drawing at the bounds minus the padding undoes outerTranslate, at the
                        // bitmap's full size.
                        graphics.drawImageScaled(innerShadow, pathBounds.getX() - leftPadding, pathBounds.getY() - topPadding, innerShadow.getWidth(), innerShadow.getHeight());
                    } finally {
                        if (g2 != null) {
                            g2.dispose();
                        }
                    }
                } finally {
                    innerShadow.dispose();
                }
        } finally {
            shadowSurface.dispose();
        }
    }
       
    /**
     * Processes four bytes per pixel in blue, green, red, alpha order, and each pass expects four
     * bytes to be left. A red of 0 means uncovered and receives the full shadow alpha. A red of
     * 255 fades the alpha by coverage, and edge reds scale it by red / 255. Afterwards the colour
     * bytes take the shadow colour.
     */
    private void tintPixels(Bitmap shadowSurface, CaseOption shColor) {
        byte[] pixelData = TextLayoutUtil.readPixelBytes(shadowSurface);

        byte cA = shColor.getAlpha();
        byte cR = shColor.getRed();
        byte cG = shColor.getGreen();
        byte cB = shColor.getBlue();

        float alphaSlide = (1 - ((255 - (shColor.getAlpha() & 0xFF)) / 255f));

        int pixelNumber = 0;
        while (pixelNumber < pixelData.length) {
            int bv = pixelNumber++;
            int gv = pixelNumber++;
            int rv = pixelNumber++;
            int av = pixelNumber++;

            if ((pixelData[rv] & 0xFF) == 0)
                pixelData[av] = cA;
            else {
                if ((pixelData[rv] & 0xFF) == 255)
                    if ((pixelData[av] & 0xFF) == 255)
                        pixelData[av] = 0;
                    else
                        pixelData[av] = ValueConverter.toByte(((255 - (pixelData[av] & 0xFF)) * alphaSlide), 13);
                else {
                    // For an opaque edge pixel the alpha becomes 255 minus its red, so a red of
                    // 200 gives 55.
                    if ((pixelData[av] & 0xFF) == 255)
                        pixelData[av] = (byte)(255 - (pixelData[rv] & 0xFF));
                    else
                        pixelData[av] = ValueConverter.toByte(((255 - (pixelData[av] & 0xFF)) * alphaSlide) * ((pixelData[rv] & 0xFF) / 255f), 13);
                }
            }

            // The colour bytes are written last because the alpha rules above read the original
            // red.
            pixelData[bv] = cB;
            pixelData[gv] = cG;
            pixelData[rv] = cR;
        }
        TextLayoutUtil.writePixelBytes(shadowSurface, pixelData);
    }

    /**
     * The distance scales with the font size: a distance of 10 at 58 points becomes 10 * 58 / 116
     * = 5. The matrix rotates about the centre, translates by -distance along x and rotates back,
     * which gives a pure translation; it is the identity when both values are zero.
     */
    private Matrix buildOffsetMatrix(RectangleF pathBounds, float scalatorValue) {
        float direction = effectData.getDirection();
        float distance = (float)(effectData.getDistance() * scalatorValue / referenceSize);

        RectangleF bounds = pathBounds.copy();
        float centerX = bounds.getX() + bounds.getWidth() / 2;
        float centerY = bounds.getY() + bounds.getHeight() / 2;

        Matrix offsetMatrix = new Matrix();
        if (direction != 0 || distance != 0) {
            Matrix rotationInverseMatrix = new Matrix();

            rotationInverseMatrix.rotateAt(direction, new PointF(centerX, centerY));
            rotationInverseMatrix.translate(-distance, 0);
            rotationInverseMatrix.rotateAt(-direction, new PointF(centerX, centerY));

            offsetMatrix.multiply(rotationInverseMatrix, 1);
        }
        return offsetMatrix;
    }
}
