/*
 * Paints an inner shadow inside a filled path by compositing off-screen. The path bounds are
 * padded according to the blur. An offset copy of the path is filled in red with the fill's alpha,
 * and tintPixels recolours every pixel with the shadow colour while inverting coverage into alpha.
 * The surface is blurred only when the offset bounds still overlap the shape. The result is then
 * clipped to the original path through a texture brush and drawn back at the padded position. Both
 * bitmaps and both Graphics objects are disposed in finally blocks.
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

class InnerShadowRenderer {
    private IInnerShadowEffectiveData effectData;
    /**
     * The blur radius is divided by this value before it is used for both the padding and the
     * blur, so a radius of 12 becomes 4.
     */
    private final float blurDivisor = 3;
    private final int passCount = 4;

    public InnerShadowRenderer(IInnerShadowEffectiveData effectData) {
        this.effectData = effectData;
    }

    public final void render(GraphicsRenderer graphics, PathData graphicsPath,
                            FillFormatCore fillData, LineGeometry linePath,
                            IShapeFrame frame) {
        // A null path throws, while a missing fill or fill type 0 simply draws nothing.
        if (graphicsPath == null) throw new ArgumentNullException("graphicsPath is null");

        if (fillData == null || (fillData.getFillType() == 0)) return;

        PathData pathInParentCs = graphicsPath.deepClone();
        RectangleF pathBounds = pathInParentCs.getBounds().copy();

        float blurRadiusPrepared = (float) effectData.getBlurRadius() / blurDivisor;

        // Padding splits the prepared blur by the shape's aspect ratio, adds 0.5 before rounding,
        // then adds 2 pixels. For bounds of 90 by 10 and a blur of 4: left = 0.9 * 4 + 0.5 = 4.1,
        // which rounds to 4, plus 2 gives 6; top = 0.1 * 4 + 0.5 = 0.9, which rounds to 1, plus 2
        // gives 3.
        int leftPadding = ValueConverter.toInt32(IndexMath.roundToInt((pathBounds.getWidth() / (pathBounds.getHeight() + pathBounds.getWidth())) * blurRadiusPrepared + 0.5f), 14) + 2;
        int topPadding = ValueConverter.toInt32(IndexMath.roundToInt((pathBounds.getHeight() / (pathBounds.getHeight() + pathBounds.getWidth())) * blurRadiusPrepared + 0.5f), 14) + 2;

        PathData shadowPath = graphicsPath.deepClone();

        // The shadow copy is shifted by direction and distance before anything moves into bitmap
        // space. The shape copy is not shifted.
        Matrix translateFromShapeToGraphicsSpace = buildOffsetMatrix(pathBounds.copy());
        shadowPath.transform(translateFromShapeToGraphicsSpace);
        // bounds of the offset shadow path before it is moved into the bitmap space
        RectangleF shadowBounds = shadowPath.getBounds().copy();
        // This moves the top-left corner of the bounds to (leftPadding, topPadding). The same
        // matrix is applied to the unshifted shape so both paths share the bitmap's coordinates.
        Matrix outerTranslate = new Matrix(1f, 0f, 0f, 1f, -pathBounds.getX() + leftPadding, -pathBounds.getY() + topPadding);
        shadowPath.transform(outerTranslate);

        pathInParentCs.transform(outerTranslate);

            
            // The surface is the bounds plus padding on each side; 90 by 10 with paddings of 6 and
            // 3 gives 102 by 16.
            int totalWidth = ValueConverter.toInt32((pathBounds.getWidth() + 2 * leftPadding), 13);
            int totalHeight = ValueConverter.toInt32((pathBounds.getHeight() + 2 * topPadding), 13);
            

        Bitmap shadowSurface = new Bitmap(totalWidth, totalHeight, 2498570);
        try {
                // STEP1: create semi-transparent red image with path left shifted
                if (graphics.getBitmap() != null)
                    shadowSurface.setResolution(graphics.getBitmap().getHorizontalResolution(), graphics.getBitmap().getVerticalResolution());

                // Clearing to empty leaves zero red outside the shadow shape, which is the value
                // tintPixels treats as uncovered.
                Graphics g1 = TextLayoutUtil.buildFormat(shadowSurface, graphics);
                    try {
                        g1.clear(CaseOption.EMPTY.toNative());
                        // The red channel marks where the offset shape is covered, and its alpha
                        // carries the fill's transparency.
                        if (fillData.getFillType() != 0)
                            g1.fillPath(new SolidBrush(CaseOption.fromArgb(fillData.getFillColor().getA() & 0xFF, 255, 0, 0).toNative()), shadowPath);
                    }finally {
                        if (g1 != null) {
                            g1.dispose();
                        }
                    }

                // STEP2: Multiply result of stage 1 with RGB color of shadow
                CaseOption resultColor = ((InnerShadowData) effectData).getShadowColorValue().toNative();
                 // For fill type 1 with a partly transparent fill, the shadow alpha is scaled by
                 // the fill alpha: 200 * (128 / 255) is about 100.4, which is converted to an int.
                 if (fillData.getFillType() == 1 && ( fillData.getFillColor().getA() &  0xFF)!= 255)
                            {
                                CaseOption gdiColor = resultColor;
                                resultColor = CaseOption.fromArgb(ValueConverter.toInt32(((gdiColor.getAlpha() & 0xFF) * ((fillData.getFillColor().getA() &  0xFF) / 255f)), 13), resultColor.toNative());
                            }
                // After tinting, the surface is blurred (channel 3, passCount passes) only if the
                // offset shadow bounds still intersect the original bounds.
                tintPixels(shadowSurface, resultColor.toNative());
           
                // STEP3: apply blur to images
					if (pathBounds.intersectsWith(shadowBounds.copy()))
						BitmapBlur.blurChannel(shadowSurface, blurRadiusPrepared, passCount, 3);
                   
                // STEP4: perform an ARGB intersection
                Bitmap innerShadow = new Bitmap(totalWidth, totalHeight, shadowSurface.getPixelFormat());
                try {
                    Graphics g2 = TextLayoutUtil.buildFormat(innerShadow, graphics);
                        try {
                            g2.clear(CaseOption.EMPTY.toNative());
                            // The texture is laid out from the bitmap origin, so filling the
                            // translated shape copies only the shadow pixels that fall inside it.
                            TextureBrush textureBrush = new TextureBrush(shadowSurface);
                            try{
                            g2.fillPath(textureBrush, pathInParentCs);
                            }
                            finally{
                            	if(textureBrush != null)
                            		textureBrush.dispose();
                            }                         

                            // Drawing at the bounds minus the padding undoes outerTranslate. Both
                            // bitmaps have the same size, so the width and height of shadowSurface
                            // fit innerShadow.
                            graphics.drawImageScaled(innerShadow, pathBounds.getX() - leftPadding, pathBounds.getY() - topPadding, shadowSurface.getWidth(), shadowSurface.getHeight());
                    }finally {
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
     * Reads four bytes per pixel in blue, green, red, alpha order. Where red is 0 (outside the
     * offset shape) it writes the full shadow alpha. Where red is 255 it fades the alpha out with
     * coverage. Edge pixels are scaled by red / 255. Finally the colour bytes are overwritten with
     * the shadow colour.
     */
    private void tintPixels(Bitmap shadowSurface, CaseOption shColor) {
        byte[] pixelData = TextLayoutUtil.readPixelBytes(shadowSurface);

        byte cA = shColor.getAlpha();
        byte cR = shColor.getRed();
        byte cG = shColor.getGreen();
        byte cB = shColor.getBlue();

        // This reduces to shadow alpha / 255; for example an alpha of 128 gives about 0.502.
        float alphaSlide = (1- ((255 - (shColor.getAlpha() & 0xFF)) / 255f));

        int pixelNumber = 0;
        // Each pass consumes four bytes, so the buffer length is expected to be a multiple of
        // four.
        while (pixelNumber < pixelData.length) {
            int bv = pixelNumber++;
            int gv = pixelNumber++;
            int rv = pixelNumber++;
            int av = pixelNumber++;

            if ((pixelData[rv] & 0xFF) == 0)
                pixelData[av] = cA;
            else {
                // With a shadow alpha of 128, a fully covered pixel with alpha 100 gets (255 -
                // 100) * 0.502, about 77.8, which is converted to a byte; a fully opaque covered
                // pixel becomes transparent.
                if ((pixelData[rv] & 0xFF) == 255)
                    if ((pixelData[av] & 0xFF) == 255)
                        pixelData[av] = 0;
                    else
                        pixelData[av] = ValueConverter.toByte(((255 - (pixelData[av] & 0xFF)) * alphaSlide), 13);
                else {
                    // For an opaque edge pixel the alpha becomes 255 minus its red, so a red of
                    // 200 yields 55.
                    if ((pixelData[av] & 0xFF) == 255)
                        pixelData[av] = (byte) (255 - (pixelData[rv] & 0xFF));
                    else
                        pixelData[av] = ValueConverter.toByte(((255 - (pixelData[av] & 0xFF)) * alphaSlide) * ((pixelData[rv] & 0xFF) / 255f), 13);
                }
            }

            // The colour bytes are written only after the alpha is computed, because the alpha
            // rules read the original red value.
            pixelData[bv] = cB;
            pixelData[gv] = cG;
            pixelData[rv] = cR;
        }
        TextLayoutUtil.writePixelBytes(shadowSurface, pixelData);
    }

    /**
     * Rotates about the centre of the bounds by direction, translates by -distance along x, then
     * rotates back. The result is a pure translation of length distance whose direction comes from
     * the angle. It returns the identity matrix when both direction and distance are zero.
     */
    private Matrix buildOffsetMatrix(RectangleF pathBounds) {
        float direction = effectData.getDirection();
        float distance = (float)effectData.getDistance();
    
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
