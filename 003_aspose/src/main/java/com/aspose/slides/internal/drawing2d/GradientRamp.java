package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.imaging3.CaseOption;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * The color ramp of a gradient brush: a table of ARGB values for the gradient position 0 to 1,
 * made from the two end colors and a Blend, or from a ColorBlend of several colors. With gamma
 * correction the colors are mixed in linear light (gamma 2.2). Also the AWT paint that asks a
 * brush for the color of each device pixel.
 */
final class GradientRamp {
    private static final int SIZE = 1024;
    private final int[] table = new int[SIZE + 1];

    GradientRamp(CaseOption start, CaseOption end, Blend blend, ColorBlend colors, boolean gamma) {
        if (colors != null) {
            CaseOption[] c = colors.getColors();
            float[] p = colors.getPositions();
            if (c == null || p == null || c.length != p.length || c.length < 2) {
                throw new IllegalArgumentException("the interpolation colors need two or more colors, one position each");
            }
            for (int i = 0; i <= SIZE; i++) {
                float t = i / (float) SIZE;
                int k = 0;
                while (k < p.length - 2 && t > p[k + 1]) {
                    k++;
                }
                float span = p[k + 1] - p[k];
                float f = span <= 0 ? (t < p[k + 1] ? 0 : 1) : (t - p[k]) / span;
                table[i] = mix(c[k].toArgb(), c[k + 1].toArgb(), clamp(f), gamma);
            }
        } else {
            int a = start.toArgb();
            int b = end.toArgb();
            for (int i = 0; i <= SIZE; i++) {
                float t = i / (float) SIZE;
                float f = blend == null ? t : factorAt(blend, t);
                table[i] = mix(a, b, clamp(f), gamma);
            }
        }
    }

    /**
     * The blend factor at a position, interpolated between the blend's points.
     */
    static float factorAt(Blend blend, float t) {
        float[] f = blend.getFactors();
        float[] p = blend.getPositions();
        if (f == null || p == null || f.length != p.length || f.length == 0) {
            throw new IllegalArgumentException("the blend needs one position for each factor");
        }
        if (f.length == 1 || t <= p[0]) {
            return f[0];
        }
        for (int k = 0; k < p.length - 1; k++) {
            if (t <= p[k + 1]) {
                float span = p[k + 1] - p[k];
                return span <= 0 ? f[k + 1] : f[k] + (f[k + 1] - f[k]) * (t - p[k]) / span;
            }
        }
        return f[f.length - 1];
    }

    static float clamp(float f) {
        return f < 0 ? 0 : (f > 1 ? 1 : f);
    }

    static int mix(int a, int b, float f, boolean gamma) {
        int result = 0;
        for (int shift = 24; shift >= 0; shift -= 8) {
            float ca = ((a >>> shift) & 0xFF) / 255f;
            float cb = ((b >>> shift) & 0xFF) / 255f;
            float v;
            if (gamma && shift != 24) {
                double la = Math.pow(ca, 2.2);
                double lb = Math.pow(cb, 2.2);
                v = (float) Math.pow(la + (lb - la) * f, 1 / 2.2);
            } else {
                v = ca + (cb - ca) * f;
            }
            result |= (Math.round(v * 255) & 0xFF) << shift;
        }
        return result;
    }

    /**
     * The color at a gradient position already brought into 0 to 1.
     */
    int colorAt(double t) {
        if (t <= 0) {
            return table[0];
        }
        if (t >= 1) {
            return table[SIZE];
        }
        return table[(int) Math.round(t * SIZE)];
    }

    /**
     * Brings a position outside 0 to 1 back in: wrap mode 0 repeats, 1 and 3 repeat mirroring
     * every other copy (along the gradient, x), 2 repeats as 0 does along the gradient.
     */
    static double wrap(double t, int wrapMode) {
        if (wrapMode == 1 || wrapMode == 3) {
            double u = t - 2 * Math.floor(t / 2);
            return u > 1 ? 2 - u : u;
        }
        if (t >= 0 && t <= 1) {
            return t;
        }
        return t - Math.floor(t);
    }

    /**
     * The blend of the runtime's SetBlendTriangularShape: the factor rises linearly from 0 at the
     * start to scale at focus, then falls back to 0 at the end.
     */
    static Blend triangular(float focus, float scale) {
        if (focus < 0 || focus > 1 || scale < 0 || scale > 1) {
            throw new IllegalArgumentException("focus and scale must be between 0 and 1");
        }
        Blend blend;
        if (focus == 0) {
            blend = new Blend(2);
            blend.setPositions(new float[] {0, 1});
            blend.setFactors(new float[] {scale, 0});
        } else if (focus == 1) {
            blend = new Blend(2);
            blend.setPositions(new float[] {0, 1});
            blend.setFactors(new float[] {0, scale});
        } else {
            blend = new Blend(3);
            blend.setPositions(new float[] {0, focus, 1});
            blend.setFactors(new float[] {0, scale, 0});
        }
        return blend;
    }

    /**
     * What a gradient paint asks its brush: the ARGB color at a point in brush space.
     */
    interface Source {
        int argbAt(double x, double y);
    }

    /**
     * An AWT paint that maps each device pixel back through the graphics and brush transforms and
     * asks the source for its color.
     */
    static final class SourcePaint implements Paint {
        private final Source source;
        private final AffineTransform brushTransform;

        SourcePaint(Source source, AffineTransform brushTransform) {
            this.source = source;
            this.brushTransform = brushTransform;
        }

        public int getTransparency() {
            return Transparency.TRANSLUCENT;
        }

        public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
                AffineTransform xform, RenderingHints hints) {
            AffineTransform full = new AffineTransform(xform);
            full.concatenate(brushTransform);
            final AffineTransform inverse;
            try {
                inverse = full.createInverse();
            } catch (NoninvertibleTransformException e) {
                throw new IllegalStateException("the brush transform is not invertible", e);
            }
            return new PaintContext() {
                public void dispose() {
                }

                public ColorModel getColorModel() {
                    return ColorModel.getRGBdefault();
                }

                public Raster getRaster(int x, int y, int w, int h) {
                    WritableRaster r = getColorModel().createCompatibleWritableRaster(w, h);
                    int[] row = new int[w];
                    double[] pt = new double[2];
                    for (int j = 0; j < h; j++) {
                        for (int i = 0; i < w; i++) {
                            pt[0] = x + i + 0.5;
                            pt[1] = y + j + 0.5;
                            inverse.transform(pt, 0, pt, 0, 1);
                            row[i] = source.argbAt(pt[0], pt[1]);
                        }
                        r.setDataElements(0, j, w, 1, row);
                    }
                    return r;
                }
            };
        }
    }
}
