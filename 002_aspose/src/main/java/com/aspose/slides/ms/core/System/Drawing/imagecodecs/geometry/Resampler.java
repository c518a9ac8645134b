/*
 * Provides two ways to resize pixel data: a streaming path and an array path. The streaming path,
 * `renderResampled`, locks a destination region on a surface. It builds a `ResizeMapping` for the
 * resize type, lets the surface push its pixels through that mapping into the region via
 * `RegionWriter`, and then commits the region. The array path, `resizePixels`, works on a whole
 * ARGB int array at once. It dispatches to anchored copying, Lanczos filtering or
 * nearest-neighbour sampling, and each returns a new array of `resizeWidth * resizeHeight` pixels
 * in row-major order.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.IntArrayAllocator;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.raster.PixelRegion;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;

class Resampler {

    public static void renderResampled(PixelSurface surface, int resizeWidth, int resizeHeight, int resizeType) {
    // The region is disposed in the `finally` block, even if the transform or commit throws. It is
    // only committed when every step before it succeeded.
    PixelRegion region = surface.lockRegion(resizeWidth, resizeHeight);
    try {
        // With `ResizeType.none` no pixels are written, and the locked region is committed as it
        // was.
        if (resizeType != ResizeType.none) {
            RegionWriter writer = new RegionWriter(region);
            ResizeMapping mapping = ResizeMapping.create(resizeType, surface.getWidth(), surface.getHeight(), resizeWidth, resizeHeight, writer);
            surface.transform(surface.getBounds().copy(), mapping);
        }

        region.commit();
    } finally {
        if (region != null) {
            region.dispose();
        }
    }
    }

    public static int[] resizePixels(int[] pixels, int width, int height, int resizeWidth, int resizeHeight, int resizeType) {
        switch (resizeType) {
            case ResizeType.none:
                // The `none` type returns a freshly allocated destination-sized array without
                // copying any source pixels.
                return IntArrayAllocator.allocate(resizeWidth * resizeHeight);
            case ResizeType.leftTopToLeftTop:
            case ResizeType.rightTopToRightTop:
            case ResizeType.rightBottomToRightBottom:
            case ResizeType.leftBottomToLeftBottom:
            case ResizeType.centerToCenter:
                return alignPixels(pixels, width, height, resizeWidth, resizeHeight, resizeType);
            case ResizeType.lanczosResample:
                return lanczosResample(pixels, width, height, resizeWidth, resizeHeight);
            case ResizeType.nearestNeighbourResample:
                return nearestNeighbourResample(pixels, width, height, resizeWidth, resizeHeight);
            default:
                throw new ArgumentOutOfRangeException("resizeType",
                    "The resize type is not supported.");
        }
    }


    /**
     * Adapter that forwards each block produced by a `ResizeMapping` straight to the locked
     * region, passing copies of the rectangle and points.
     */
    private static class RegionWriter implements PixelLoader {
        private final PixelRegion region;

        public RegionWriter(PixelRegion region) {
            this.region = region;
        }

        @Override
        public void loadPixels(Rectangle2 rect, int[] pixels, Point2 start, Point2 end) {
            region.writePixels(pixels, rect.copy(), start.copy(), end.copy());
        }
    }

    /**
     * Copies the overlap of the source and destination sizes, pinned to the chosen corner or
     * centre of both images. Destination pixels outside the copied block are left as allocated.
     * For example, `centerToCenter` from width 10 to width 6 gives `cx` = 6, `sx` = 2 and `dx` =
     * 0. From width 4 to width 6 it gives `cx` = 4, `sx` = 0 and `dx` = 1.
     */
    private static int[] alignPixels(int[] pixels, int width, int height, int resizeWidth, int resizeHeight, int resizeType) {
        int sx, sy, dx, dy, cx, cy;
        // `cx` and `cy` are the size of the block that fits in both images, so source and
        // destination indices stay in range whether the image grows or shrinks.
        cx = MathHelper.min(width, resizeWidth);
        cy = MathHelper.min(height, resizeHeight);
        switch (resizeType) {
            case ResizeType.leftTopToLeftTop:
                sx = 0;
                sy = 0;
                dx = 0;
                dy = 0;
                break;
            case ResizeType.rightTopToRightTop:
                sx = width - cx;
                sy = 0;
                dx = resizeWidth - cx;
                dy = 0;
                break;
            case ResizeType.rightBottomToRightBottom:
                sx = width - cx;
                sy = height - cy;
                dx = resizeWidth - cx;
                dy = resizeHeight - cy;
                break;
            case ResizeType.leftBottomToLeftBottom:
                sx = 0;
                sy = height - cy;
                dx = 0;
                dy = resizeHeight - cy;
                break;
            case ResizeType.centerToCenter:
                sx = (width - cx) / 2;
                sy = (height - cy) / 2;
                dx = (resizeWidth - cx) / 2;
                dy = (resizeHeight - cy) / 2;
                break;
            default:
                throw new ArgumentOutOfRangeException("resizeType",
                    "The resize type is not supported.");
        }

        int[] output = IntArrayAllocator.allocate(resizeWidth * resizeHeight);
        for (int iy = 0; iy < cy; iy++) {
            for (int ix = 0; ix < cx; ix++) {
                int tx = dx + ix;
                int ty = dy + iy;
                int pixel = pixels[(sx + ix) + (sy + iy) * width];
                output[tx + ty * resizeWidth] = pixel;
            }
        }
        return output;
    }

    private static final int kernelRadius = 3;

    private static final double[][] lanczosWeights;

    // Precomputed 2D Lanczos kernel weights, indexed by offset + kernelRadius.
    static {
        int kernelWidth = 2 * kernelRadius + 1;
        lanczosWeights = new double[kernelWidth][kernelWidth];
        for (int kx = -kernelRadius; kx <= kernelRadius; kx++) {
            for (int ky = -kernelRadius; ky <= kernelRadius; ky++) {
                double wx = 1.0, wy = 1.0;
                if (kx != 0) {
                    wx = kernelRadius * MathHelper.sin(Math.PI * kx) * MathHelper.sin(Math.PI * kx / kernelRadius)
                        / (Math.PI * Math.PI * kx * kx);
                }
                if (ky != 0) {
                    wy = kernelRadius * MathHelper.sin(Math.PI * ky) * MathHelper.sin(Math.PI * ky / kernelRadius)
                        / (Math.PI * Math.PI * ky * ky);
                }
                lanczosWeights[kx + kernelRadius][ky + kernelRadius] = wx * wy;
            }
        }
    }

    /**
     * One-dimensional Lanczos kernel with radius 3. It is 1 at x = 0 and 0 at |x| ≥ 3. For x = 0.5
     * it gives 3·sin(π/2)·sin(π/6)/(π²/4) ≈ 0.608.
     */
    private static double lanczos(double x) {
        if (x == 0) {
            return 1.0;
        }
        if (Math.abs(x) >= kernelRadius) {
            return 0.0;
        }
        double px = Math.PI * x;
        return kernelRadius * Math.sin(px) * Math.sin(px / kernelRadius) / (px * px);
    }

    /**
     * Each destination pixel centre is mapped back into source space. The 7x7 source pixels around
     * it are weighted by the product of the horizontal and vertical kernel values, and each
     * channel is then normalised by the total weight. For example, halving width 4 to 2 maps
     * destination x = 0 to source 1.0. Source pixel 0 then gets weight `lanczos(-0.5)` ≈ 0.608,
     * and neighbours outside 0..3 are skipped.
     */
    private static int[] lanczosResample(int[] pixels, int width, int height, int resizeWidth, int resizeHeight) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        if (pixels.length != width * height) {
            throw new ArgumentOutOfRangeException("pixels",
                "The pixels length should be equal to the width*height");
        }

        double scaleX = resizeWidth / (double) width;
        double scaleY = resizeHeight / (double) height;
        double inverseScaleX = 1.0 / scaleX;
        double inverseScaleY = 1.0 / scaleY;

        // One accumulator per channel plus `dsum` for the weight total, indexed [row][column] in
        // destination space.
        double[][] rsum = new double[resizeHeight][resizeWidth];
        double[][] gsum = new double[resizeHeight][resizeWidth];
        double[][] bsum = new double[resizeHeight][resizeWidth];
        double[][] asum = new double[resizeHeight][resizeWidth];
        double[][] dsum = new double[resizeHeight][resizeWidth];
        for (int i = 0; i < resizeWidth; i++) {
            for (int j = 0; j < resizeHeight; j++) {
                // Uses pixel centres: (i + 0.5) times the inverse scale, truncated, picks the
                // source pixel nearest the destination centre.
                int iMapped = (int)((i + 0.5) * inverseScaleX);
                int jMapped = (int)((j + 0.5) * inverseScaleY);
                for (int kx = -kernelRadius; kx <= kernelRadius; kx++) {
                    for (int ky = -kernelRadius; ky <= kernelRadius; ky++) {
                        int srcX = iMapped + kx;
                        int srcY = jMapped + ky;
                        // Neighbours outside the source are skipped rather than clamped, so edge
                        // pixels are normalised over fewer samples.
                        if (srcX < 0 || srcX >= width || srcY < 0 ||
                            srcY >= height) {
                            continue;
                        }
                        double w = lanczos(srcX + 0.5 - (i + 0.5) * inverseScaleX)
                            * lanczos(srcY + 0.5 - (j + 0.5) * inverseScaleY);
                        dsum[j][i] += w;
                        int pixel = pixels[srcX + srcY * width];
                        int a = (pixel >> 24) & 255;
                        int r = (pixel >> 16) & 255;
                        int g = (pixel >> 8) & 255;
                        int b = pixel & 255;

                        rsum[j][i] += w * r;
                        gsum[j][i] += w * g;
                        bsum[j][i] += w * b;
                        asum[j][i] += w * a;
                    }
                }
            }
        }

        int[] output = IntArrayAllocator.allocate(resizeHeight * resizeWidth);
        for (int i = 0; i < resizeWidth; i++) {
            for (int j = 0; j < resizeHeight; j++) {
                // Dividing by `dsum` makes the weights sum to 1. The +0.5 rounds, and the clamps
                // below are needed because negative kernel lobes can push a channel outside
                // 0..255.
                int r = (int)(rsum[j][i] / dsum[j][i] + 0.5);
                int g = (int)(gsum[j][i] / dsum[j][i] + 0.5);
                int b = (int)(bsum[j][i] / dsum[j][i] + 0.5);
                int a = (int)(asum[j][i] / dsum[j][i] + 0.5);
                a = a > 255 ? 255 : a;
                a = a < 0 ? 0 : a;
                r = r > 255 ? 255 : r;
                g = g > 255 ? 255 : g;
                b = b > 255 ? 255 : b;
                r = r < 0 ? 0 : r;
                g = g < 0 ? 0 : g;
                b = b < 0 ? 0 : b;
                output[i + j * resizeWidth] = ColorUtil.toArgb(ColorUtil.fromArgb(a, r, g, b));
            }
        }
        return output;
    }

    /**
     * Picks, for each destination pixel, the source pixel under its centre. For example, shrinking
     * width 4 to 3 (inverse scale 4/3) maps i = 0, 1, 2 to source 0, 2, 3. Doubling width 2 to 4
     * maps i = 0..3 to 0, 0, 1, 1.
     */
    private static int[] nearestNeighbourResample(int[] pixels, int width, int height, int resizeWidth, int resizeHeight) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }
        if (pixels.length != width * height) {
            throw new ArgumentOutOfRangeException("pixels",
                "The pixels length should be equal to the width*height");
        }
        double scaleX = resizeWidth / (double) width, scaleY = resizeHeight / (double) height;
        double inverseScaleX = 1.0 / scaleX, inverseScaleY = 1.0 / scaleY;
        int[] arr = IntArrayAllocator.allocate(resizeWidth * resizeHeight);
        for (int i = 0; i < resizeWidth; i++) {
            for (int j = 0; j < resizeHeight; j++) {
                int iMapped = (int)((i + 0.5) * inverseScaleX);
                int jMapped = (int)((j + 0.5) * inverseScaleY);
                arr[i + j * resizeWidth] = pixels[iMapped + jMapped * width];
            }
        }
        return arr;
    }
}
