/*
 * Renders a glow behind a text run's outline or fill. The path is drawn into an offscreen bitmap
 * padded by the glow radius and stroke width, turned into a soft coloured halo, then drawn onto
 * the target at the padded origin. Colour and radius are captured once in the constructor, and
 * drawGlow works on a copy of the colour and a clone of the path. Small glows on small text are
 * drawn as a thin stroke in the glow colour. Every other case builds an alpha mask and blurs it
 * twice, with blur radii scaled by rates interpolated from the font size.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.conversion.ValueConverter;

class GlowRenderer2 {

    /**
     * Holds the glow colour taken from the effect at construction. drawGlow only reads or copies
     * it, so drawing never changes it.
     */
    private CaseOption colorScratch = new CaseOption();
    private double glowRadius;

    public GlowRenderer2(IGlowEffectiveData glowEffectiveData) {
        if (glowEffectiveData == null) {
            throw new ArgumentNullException("glowEffectiveData is null.");
        }

        // The effect must be a GlowEffectImpl, because the raw colour is read through that class;
        // any other implementation fails this cast.
        GlowEffectImpl glowEffectiveData4 = (GlowEffectImpl) glowEffectiveData;
        glowEffectiveData4.getRawColor().copyTo(colorScratch);
        glowRadius = glowEffectiveData.getRadius();
    }

    /**
     * Each rate table pairs element by element with glowSizeSteps, which interpolateRate treats as
     * font sizes. The interpolated rate divides the glow radius to give a blur radius, so a larger
     * rate means a smaller blur radius. The A tables feed the first blur and the B tables the
     * second.
     */
    private final static float[] smallRadiusRatesA = {
        17.50f, 17.50f, 14.50f, 14.50f, 10.50f, 10.25f, 8.25f, 7.25f, 7.25f, 5.25f, 4.25f
    };

    private final static float[] smallRadiusRatesB = {
        17.50f, 17.50f, 17.50f, 17.50f, 17.50f, 14.25f, 10.50f, 10.50f, 6.25f, 5.25f, 4.75f
    };

    private final static float[] mediumRadiusRatesA =
        {
            33.00f, 24.50f, 20.00f, 18.00f, 16.50f, 12.25f, 10.50f,
            8.50f, 7.00f, 5.00f, 4.00f
        };

    private final static float[] mediumRadiusRatesB = {
        33.00f, 24.00f, 20.00f, 18.00f, 18.50f, 12.25f, 10.50f, 8.50f, 7.00f, 5.50f, 4.50f
    };

    private final static float[] largeRadiusRatesA =
        {
            41.50f, 35.50f, 27.50f, 22.50f, 17.50f, 13.00f,
            10.50f, 8.25f, 6.50f, 5.00f, 4.00f
        };

    private final static float[] largeRadiusRatesB =
        {
            41.50f, 35.50f, 27.50f, 22.50f, 17.50f, 13.50f,
            11.00f, 8.25f, 6.75f, 5.00f, 4.25f
        };

    /**
     * These breakpoints on the font-size axis are shared by all six rate tables. They must ascend
     * and match each table's length for interpolateRate.
     */
    private final static float[] glowSizeSteps =
        {
            4.0f, 6.0f, 8.0f, 12.0f, 16.0f, 24.0f, 32.0f, 48.0f, 64.0f, 96.0f, 128f
        };

    /**
     * Draws the glow for one path onto graphicsContainer, working on a deep clone of the path that
     * is moved into bitmap space and then disposed.
     */
    public final void drawGlow(
        GraphicsRenderer graphicsContainer,
        PathData path,
        TextRunStyle textRunStyle) {

        // Either a fill with non-zero opacity or a visible outline is enough; with neither,
        // nothing is drawn.
        if (textRunStyle.getFillState() != null && textRunStyle.getFillState().getOpacity() != 0 ||
            (textRunStyle.getLineFormat() != null && textRunStyle.getLineFormat().isVisible())) {

            // A zero radius or a fully transparent colour gives no visible glow, so the method
            // returns before any bitmap is allocated.
            if ((glowRadius == 0) || ((colorScratch.getAlpha() & 255) == 0)) {
                return;
            }
            Bitmap bitmap = null;
            StrokeStyle glowLineStyle = null;
            Graphics graphics = null;
            double glowSize = glowRadius;
            CaseOption glowColor = colorScratch.copy();
            try {
                glowLineStyle = (textRunStyle.getLineFormat() != null && textRunStyle.getLineFormat().isVisible()) ?
                    textRunStyle.getLineFormat().toStroke() : null;
                // The clone is translated below, so the caller's path keeps its original
                // coordinates.
                path = ValueConverter.<PathData>castTo(path.deepClone(), PathData.class);
                RectangleF pathRectF = path.getBounds();
                float fullStrokeWidth = 0;
                if (glowLineStyle != null) {
                    fullStrokeWidth = glowLineStyle.getWidth();
                }
                // The bitmap is the path bounds plus the stroke width and the glow on each side. For
                // example, 100x40 bounds with a radius of 8 and no outline give a 116x56 bitmap.
                bitmap = new Bitmap(
                    ValueConverter.toInt32(pathRectF.getWidth() + 2.0 * (fullStrokeWidth + glowSize), 14),
                    ValueConverter.toInt32(pathRectF.getHeight() + 2.0 * (fullStrokeWidth + glowSize), 14)
                );
                // Copying the target's resolution keeps the offscreen bitmap at the same DPI as
                // the surface it is drawn onto.
                if (graphicsContainer.getBitmap() != null) {
                    bitmap.setResolution(graphicsContainer.getBitmap().getHorizontalResolution(),
                        graphicsContainer.getBitmap().getVerticalResolution());
                }
                // This is the padded top-left corner. Translating by its negative maps it to
                // bitmap pixel (0,0), and drawImageScaled later puts the bitmap back at this
                // point.
                PointF shapeOrigin = new PointF(
                    (float) (pathRectF.getX() - (fullStrokeWidth + glowSize)),
                    (float) (pathRectF.getY() - (fullStrokeWidth + glowSize)));
                Matrix _matrix = new Matrix();
                _matrix.translate(-shapeOrigin.getX(), -shapeOrigin.getY());
                path.transform(_matrix);

                float fontSize = textRunStyle.getFontSizeFloat();

                // Thin-stroke drawing is for small glows on small text. For example, radius 5 at
                // font size 18 matches the second test. Radius 5 at size 22 matches none of the
                // tests and goes through the mask and blur.
                boolean useFallbackAA = false;
                if (glowSize <= 4 && fontSize <= 26) {
                    useFallbackAA = true;
                } else {
                    if (glowSize <= 6 && fontSize <= 20) {
                        useFallbackAA = true;
                    } else {
                        if (glowSize < 10 && fontSize <= 12) {
                            useFallbackAA = true;
                        }
                    }
                }

                graphics = TextLayoutUtil.buildFormat(bitmap, graphicsContainer);
                if (useFallbackAA) {
                    // The glow stroke is a fifth of the radius wide, so a radius of 4 gives a
                    // stroke 0.8 wide.
                    float lineScale = 5.0f;
                    if (textRunStyle.getLineFormat() != null && textRunStyle.getLineFormat().isVisible()) {
                        // The outline's stroke is cloned so its other settings are kept, only
                        // colour and width are replaced, and the original stroke is left
                        // unchanged.
                        StrokeStyle glowLineStyleLarge = ValueConverter.<StrokeStyle>castTo(glowLineStyle.deepClone(), StrokeStyle.class);
                        try {
                            glowLineStyleLarge.setColor(glowColor.copy());
                            glowLineStyleLarge.setWidth(((float) glowSize / lineScale));
                            graphics.strokePath(glowLineStyleLarge, path);
                        } finally {
                            if (glowLineStyleLarge != null) {
                                glowLineStyleLarge.dispose();
                            }
                        }
                    } else {
                        // Without an outline, the shape's edge is stroked with a plain pen in the
                        // glow colour.
                        StrokeStyle lineStyle = new StrokeStyle(glowColor.copy(),
                            ((float) glowSize / lineScale));
                        try {
                            graphics.strokePath(lineStyle, path);
                        } finally {
                            if (lineStyle != null) {
                                lineStyle.dispose();
                            }
                        }
                    }
                    // The fill is also painted in the glow colour, so the glow covers the shape's
                    // interior as well as its edge.
                    if (textRunStyle.getFillState() != null && textRunStyle.getFillState().getOpacity() != 0) {
                        SolidBrush solidBrush = new SolidBrush(glowColor.copy());
                        try {
                            graphics.fillPath(solidBrush, path);
                        } finally {
                            if (solidBrush != null) {
                                solidBrush.dispose();
                            }
                        }
                    }
                } else {
                    // the shape is drawn with the glow alpha in the blue channel, which then serves as a mask
                    CaseOption maskColor = CaseOption.fromArgb(255, 0, 0, glowColor.getAlpha() & 0xFF).copy();
                    if (textRunStyle.getLineFormat() != null && textRunStyle.getLineFormat().isVisible()) {
                        // In the mask pass the outline keeps its own width; only its colour
                        // becomes the mask colour.
                        StrokeStyle glowLineStyleLarge = ValueConverter.<StrokeStyle>castTo(glowLineStyle.deepClone(), StrokeStyle.class);
                        try {
                            glowLineStyleLarge.setColor(maskColor.copy());
                            graphics.strokePath(glowLineStyleLarge, path);
                        } finally {
                            if (glowLineStyleLarge != null) {
                                glowLineStyleLarge.dispose();
                            }
                        }
                    }

                    if (textRunStyle.getFillState() != null && textRunStyle.getFillState().getOpacity() != 0) {
                        SolidBrush solidBrush = new SolidBrush(maskColor.copy());
                        try {
                            graphics.fillPath(solidBrush, path);
                        } finally {
                            if (solidBrush != null) {
                                solidBrush.dispose();
                            }
                        }
                    }
                    // Pixels come four bytes each, blue first and alpha last, as the indexing
                    // below shows. The blue byte holds the mask value, because the mask colour
                    // placed the glow alpha there. i counts pixels.
                    byte[] pixels = TextLayoutUtil.readPixelBytes(bitmap);
                    int[] grayIndex = new int[pixels.length];
                    byte blueValue = glowColor.getBlue();
                    byte greenValue = glowColor.getGreen();
                    byte redValue = glowColor.getRed();
                    for (int pixelIdx = 0, i = 0; pixelIdx < pixels.length; pixelIdx += 4) {
                        grayIndex[i++] = (pixels[pixelIdx + 0] & 0xFF);
                        // The colour channels are overwritten with the glow colour, so only the
                        // alpha channel written at the end shapes the glow.
                        pixels[pixelIdx + 0] = blueValue;
                        pixels[pixelIdx + 1] = greenValue;
                        pixels[pixelIdx + 2] = redValue;
                    }

                    float blurSizeA = 1.0f;
                    float blurSizeB = 1.0f;
                    int iterations = 3;
                    float[] checkHeights;
                    float[] checkRatesA;
                    float[] checkRatesB;

                    // The rate tables are chosen by glow radius: up to 10, above 10 up to 20, and
                    // above 20.
                    if (glowSize <= 10d) {
                        checkHeights = glowSizeSteps;
                        checkRatesA = smallRadiusRatesA;
                        checkRatesB = smallRadiusRatesB;
                    } else {
                        if (glowSize > 10d && glowSize <= 20d) {
                            checkHeights = glowSizeSteps;
                            checkRatesA = mediumRadiusRatesA;
                            checkRatesB = mediumRadiusRatesB;
                        } else {
                            checkHeights = glowSizeSteps;
                            checkRatesA = largeRadiusRatesA;
                            checkRatesB = largeRadiusRatesB;
                        }
                    }
                    // For radius 8 at font size 20, the small tables give rate A 10.375 and rate B
                    // 15.875. The two blurs then use radii of about 0.77 and 0.50.
                    blurSizeA = interpolateRate(checkHeights, checkRatesA, fontSize);
                    blurSizeB = interpolateRate(checkHeights, checkRatesB, fontSize);

                    int[] grayIndex2 = new int[grayIndex.length];
                    // The first blur spreads the mask outward from the shape.
                    BitmapBlur.blurArray(grayIndex, grayIndex2, bitmap.getWidth(), bitmap.getHeight(), glowSize / blurSizeA, iterations);
                    int intColorAlpha = glowColor.getAlpha() & 0xFF;

                    // Every pixel the first blur reached is set to the full glow alpha. This makes
                    // a solid, widened region whose edge the second blur then softens.
                    for (int i = 0; i < grayIndex2.length; i++) {
                        if (grayIndex2[i] != 0) {
                            grayIndex2[i] = intColorAlpha;
                        }
                    }
                    // The second blur writes back into grayIndex, which becomes the final alpha of
                    // each pixel.
                    BitmapBlur.blurArray(grayIndex2, grayIndex, bitmap.getWidth(), bitmap.getHeight(), glowSize / blurSizeB, iterations);

                    // Starting at offset 3 and stepping by 4 writes only the alpha byte of each
                    // pixel.
                    for (int pixelIdx = 3, i = 0; pixelIdx < pixels.length; pixelIdx += 4) {
                        pixels[pixelIdx] = (byte) grayIndex[i++];
                    }
                    TextLayoutUtil.writePixelBytes(bitmap, pixels);
                }

                // The bitmap is drawn at its own pixel size at the padded origin, which undoes the
                // translation applied to the path.
                graphicsContainer.drawImageScaled(
                    bitmap,
                    shapeOrigin.getX(),
                    shapeOrigin.getY(),
                    bitmap.getWidth(),
                    bitmap.getHeight()
                );
            } finally {
                // Every resource created above is released here, even when drawing fails.
                if (glowLineStyle != null) {
                    glowLineStyle.dispose();
                }

                if (bitmap != null) {
                    bitmap.dispose();
                }

                if (graphics != null) {
                    graphics.dispose();
                }

                if (path != null) {
                    path.dispose();
                }

            }
        }
    }

    /**
     * Linearly interpolates a rate for value over the breakpoints in fontHeight. Outside their
     * range it clamps to the first or last rate, and on an exact match it returns that rate. The
     * search assumes the breakpoints ascend.
     */
    private float interpolateRate(float[] fontHeight, float[] rates, double value) {
        float lowRate;
        float hiRate;
        if (fontHeight.length != rates.length) {
            throw new ArgumentException("fontHeight and rates should have same number of elements");
        }
        float maxHeight = -Float.MAX_VALUE;
        float minHeight = Float.MAX_VALUE;

        for (float height : fontHeight) {
            if (maxHeight < height) {
                maxHeight = height;
            }
            if (minHeight > height) {
                minHeight = height;
            }
        }

        if (value >= maxHeight) {
            return rates[rates.length - 1];
        }

        if (value <= minHeight) {
            return rates[0];
        }

        int lowHeightIdx = 0;
        int hiHeightIdx = 0;

        // With ascending heights and value strictly inside their range, the first larger height is
        // never at index 0, so lowHeightIdx stays in bounds.
        for (int idx = 0; idx < fontHeight.length; idx++) {
            if (value < fontHeight[idx]) {
                lowHeightIdx = idx - 1;
                hiHeightIdx = idx;
                break;
            }

            if (value == fontHeight[idx]) {
                lowHeightIdx = idx;
                hiHeightIdx = idx;
                break;
            }
        }

        if (lowHeightIdx == hiHeightIdx) {
            return rates[lowHeightIdx];
        }

        lowRate = rates[lowHeightIdx];
        hiRate = rates[hiHeightIdx];

        // For example, value 20 lies between 16 (rate 10.50) and 24 (rate 10.25), giving 10.50 +
        // (-0.25 / 8) * 4 = 10.375.
        return (float) (lowRate + ((hiRate - lowRate) / (fontHeight[hiHeightIdx] - fontHeight[lowHeightIdx]) * (value - fontHeight[lowHeightIdx])));
    }
}
