package com.aspose.slides.ms.core.imaging.rasters;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.ImagingOpException;
import java.awt.image.Raster;
import java.awt.image.RasterFormatException;
import java.awt.image.WritableRaster;

/**
 * An affine transform of images and rasters done sample by sample, for the images that the AWT
 * affine transform cannot draw (color models of their own, such as 16 bits per channel). Like the
 * AWT operation, each destination pixel takes the source at its inverse-transformed position:
 * the nearest pixel (interpolation type 1) or the bilinear blend of the four around it (2 and 3).
 * Destination pixels that map outside the source are left as they are.
 */
public class FallbackTransformOp {
    private static final int NEAREST_NEIGHBOR = 1;

    private final AffineTransform transform;
    private final int interpolationType;

    public FallbackTransformOp(AffineTransform xform, RenderingHints hints) {
        this(xform, interpolationOf(hints));
    }

    public FallbackTransformOp(AffineTransform xform, int interpolationType) {
        this.transform = new AffineTransform(xform);
        this.interpolationType = interpolationType;
    }

    /**
     * The interpolation the hints ask for, as the AWT operation reads them: the interpolation
     * hint first, then the rendering quality hint; nearest neighbour when there is neither.
     */
    private static int interpolationOf(RenderingHints hints) {
        if (hints == null) {
            return NEAREST_NEIGHBOR;
        }
        Object value = hints.get(RenderingHints.KEY_INTERPOLATION);
        if (value == RenderingHints.VALUE_INTERPOLATION_BICUBIC) {
            return 3;
        }
        if (value == RenderingHints.VALUE_INTERPOLATION_BILINEAR) {
            return 2;
        }
        if (value == RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR) {
            return NEAREST_NEIGHBOR;
        }
        return hints.get(RenderingHints.KEY_RENDERING) == RenderingHints.VALUE_RENDER_QUALITY ? 2 : NEAREST_NEIGHBOR;
    }

    /**
     * Transforms the image into dst, or into a new image of the source's color model covering
     * the transformed bounds when dst is null.
     */
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        if (src == dst) {
            throw new IllegalArgumentException("src image cannot be the same as the dst image");
        }
        if (dst == null) {
            WritableRaster raster = createDestRaster(src.getRaster());
            BufferedImage result = new BufferedImage(src.getColorModel(), raster, src.isAlphaPremultiplied(), null);
            filter(src.getRaster(), raster);
            return result;
        }
        if (dst.getColorModel().equals(src.getColorModel())) {
            filter(src.getRaster(), dst.getRaster());
            return dst;
        }
        // Another color model: transform into an image like the source, then copy the colors.
        BufferedImage temp = new BufferedImage(src.getColorModel(),
                src.getRaster().createCompatibleWritableRaster(dst.getWidth(), dst.getHeight()),
                src.isAlphaPremultiplied(), null);
        filter(src.getRaster(), temp.getRaster());
        for (int y = 0; y < dst.getHeight(); y++) {
            for (int x = 0; x < dst.getWidth(); x++) {
                dst.setRGB(x, y, temp.getRGB(x, y));
            }
        }
        return dst;
    }

    /**
     * Transforms the raster's samples into dst, or into a new compatible raster covering the
     * transformed bounds when dst is null.
     */
    public WritableRaster filter(Raster src, WritableRaster dst) {
        if (src == dst) {
            throw new IllegalArgumentException("src raster cannot be the same as the dst raster");
        }
        if (dst == null) {
            dst = createDestRaster(src);
        }
        AffineTransform inverse;
        try {
            inverse = transform.createInverse();
        } catch (NoninvertibleTransformException e) {
            throw new ImagingOpException("Unable to invert transform " + transform);
        }

        int bands = Math.min(src.getNumBands(), dst.getNumBands());
        boolean floating = dst.getDataBuffer().getDataType() == DataBuffer.TYPE_FLOAT
                || dst.getDataBuffer().getDataType() == DataBuffer.TYPE_DOUBLE;
        double[] point = new double[2];
        for (int y = dst.getMinY(); y < dst.getMinY() + dst.getHeight(); y++) {
            for (int x = dst.getMinX(); x < dst.getMinX() + dst.getWidth(); x++) {
                point[0] = x + 0.5;
                point[1] = y + 0.5;
                inverse.transform(point, 0, point, 0, 1);
                double sx = point[0] - 0.5;
                double sy = point[1] - 0.5;
                for (int b = 0; b < bands; b++) {
                    double value;
                    if (interpolationType == NEAREST_NEIGHBOR) {
                        int ix = (int) Math.floor(sx + 0.5);
                        int iy = (int) Math.floor(sy + 0.5);
                        if (!inside(src, ix, iy)) {
                            break;
                        }
                        value = src.getSampleDouble(ix, iy, b);
                    } else {
                        double v = bilinear(src, sx, sy, b);
                        if (Double.isNaN(v)) {
                            break;
                        }
                        value = v;
                    }
                    if (floating) {
                        dst.setSample(x, y, b, value);
                    } else {
                        dst.setSample(x, y, b, (int) Math.round(value));
                    }
                }
            }
        }
        return dst;
    }

    private WritableRaster createDestRaster(Raster src) {
        Rectangle2D bounds = transform.createTransformedShape(
                new Rectangle(src.getMinX(), src.getMinY(), src.getWidth(), src.getHeight())).getBounds2D();
        int width = (int) bounds.getX() + (int) bounds.getWidth();
        int height = (int) bounds.getY() + (int) bounds.getHeight();
        if (width <= 0 || height <= 0) {
            throw new RasterFormatException("Transformed width (" + width + ") and height (" + height
                    + ") cannot be <= 0");
        }
        return src.createCompatibleWritableRaster(width, height);
    }

    private static boolean inside(Raster raster, int x, int y) {
        return x >= raster.getMinX() && y >= raster.getMinY()
                && x < raster.getMinX() + raster.getWidth() && y < raster.getMinY() + raster.getHeight();
    }

    /**
     * The blend of the four samples around the position, the ones outside the raster taken from
     * its nearest edge; NaN when the position is more than half a pixel outside the raster.
     */
    private static double bilinear(Raster src, double sx, double sy, int band) {
        int minX = src.getMinX();
        int minY = src.getMinY();
        int maxX = minX + src.getWidth() - 1;
        int maxY = minY + src.getHeight() - 1;
        if (sx < minX - 0.5 || sy < minY - 0.5 || sx > maxX + 0.5 || sy > maxY + 0.5) {
            return Double.NaN;
        }
        int x0 = (int) Math.floor(sx);
        int y0 = (int) Math.floor(sy);
        double fx = sx - x0;
        double fy = sy - y0;
        int xa = clamp(x0, minX, maxX);
        int xb = clamp(x0 + 1, minX, maxX);
        int ya = clamp(y0, minY, maxY);
        int yb = clamp(y0 + 1, minY, maxY);
        double top = src.getSampleDouble(xa, ya, band) * (1 - fx) + src.getSampleDouble(xb, ya, band) * fx;
        double bottom = src.getSampleDouble(xa, yb, band) * (1 - fx) + src.getSampleDouble(xb, yb, band) * fx;
        return top * (1 - fy) + bottom * fy;
    }

    private static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
