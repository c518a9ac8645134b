/*
 * Reduces an image to an 8-bit indexed image by median cut. quantize first reads every pixel as
 * ARGB and sums the opaque ones into a 32x32x32 histogram. It then cuts the bin space into boxes
 * with Box.shrink and Box.split until the palette is full or no box can be cut. Each box's mean
 * color becomes a palette entry, and every pixel is written as the index of the box holding its
 * bin. Box edits the shared counts only by reading them; all boxes index the same arrays through
 * the bin layout red<<10 | green<<5 | blue.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.util.ArrayList;
import java.util.List;

/**
 * Reduces an image to at most 256 colors for GIF by median cut over a 5-bit-per-channel color
 * histogram. Pixels with alpha below one half become one transparent palette entry.
 */
public final class ColorQuantizer {
    /**
     * The limit of an 8-bit index, and so of the palette.
     */
    private static final int MAX_COLORS = 256;
    /**
     * Bins per channel: the top 5 bits of each 8-bit channel.
     */
    private static final int BINS = 32;

    private ColorQuantizer() {
    }

    /**
     * Builds the 8-bit indexed version of the image. Each color's box in the histogram gives its
     * palette entry, the pixel-weighted mean of the colors in the box; transparent pixels get the
     * last entry, which the color model names as its transparent pixel.
     */
    public static BufferedImage quantize(RenderedImage image) {
        BufferedImage source = toBufferedImage(image);
        int width = source.getWidth();
        int height = source.getHeight();
        int[] argb = source.getRGB(0, 0, width, height, null, 0, width);

        int[] counts = new int[BINS * BINS * BINS];
        long[] sumR = new long[counts.length];
        long[] sumG = new long[counts.length];
        long[] sumB = new long[counts.length];
        boolean hasTransparent = false;
        for (int pixel : argb) {
            // Alpha below 128 counts as transparent and stays out of the histogram, so such pixels
            // never affect the palette colors.
            if ((pixel >>> 24) < 0x80) {
                hasTransparent = true;
                continue;
            }
            int bin = binOf(pixel);
            counts[bin]++;
            sumR[bin] += (pixel >> 16) & 0xFF;
            sumG[bin] += (pixel >> 8) & 0xFF;
            sumB[bin] += pixel & 0xFF;
        }

        List<Box> boxes = new ArrayList<Box>();
        Box all = new Box(0, BINS - 1, 0, BINS - 1, 0, BINS - 1);
        // An image with no opaque pixels leaves the list empty, and the palette then holds only
        // the transparent entry, or one black entry.
        if (all.shrink(counts))
            boxes.add(all);
        // One slot is kept back for the transparent entry so the palette never exceeds 256.
        int maxBoxes = hasTransparent ? MAX_COLORS - 1 : MAX_COLORS;
        while (boxes.size() < maxBoxes) {
            Box largest = null;
            // Picks the box with the most pixels; on a tie, the earlier box wins. A box of a
            // single bin cannot be cut.
            for (Box box : boxes) {
                if (box.canSplit() && (largest == null || box.count > largest.count))
                    largest = box;
            }
            if (largest == null)
                break;
            // split narrows largest in place and returns the upper part, so the list keeps one box
            // per palette entry.
            Box other = largest.split(counts);
            boxes.add(other);
        }

        int size = boxes.size() + (hasTransparent ? 1 : 0);
        // IndexColorModel needs at least one entry, hence the minimum of 1.
        byte[] r = new byte[Math.max(size, 1)];
        byte[] g = new byte[r.length];
        byte[] b = new byte[r.length];
        short[] binIndex = new short[counts.length];
        for (int i = 0; i < boxes.size(); i++) {
            Box box = boxes.get(i);
            long tr = 0;
            long tg = 0;
            long tb = 0;
            long n = 0;
            for (int rr = box.r0; rr <= box.r1; rr++) {
                for (int gg = box.g0; gg <= box.g1; gg++) {
                    for (int bb = box.b0; bb <= box.b1; bb++) {
                        int bin = (rr << 10) | (gg << 5) | bb;
                        // Boxes never overlap and together hold every non-empty bin, so each
                        // opaque pixel's bin gets exactly one index here.
                        binIndex[bin] = (short) i;
                        tr += sumR[bin];
                        tg += sumG[bin];
                        tb += sumB[bin];
                        n += counts[bin];
                    }
                }
            }
            if (n > 0) {
                // The pixel-weighted mean color of the box. n is never 0, because shrink has
                // already dropped boxes with no pixels.
                r[i] = (byte) (tr / n);
                g[i] = (byte) (tg / n);
                b[i] = (byte) (tb / n);
            }
        }
        // The transparent entry is the last one and stays black, since its r, g and b are never
        // set.
        int transparentIndex = hasTransparent ? size - 1 : -1;

        IndexColorModel colorModel = new IndexColorModel(8, r.length, r, g, b, transparentIndex);
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED, colorModel);
        WritableRaster raster = result.getRaster();
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = argb[y * width + x];
                // Looks up the box of the pixel's bin, found by the same binOf used to fill the
                // histogram.
                row[x] = (pixel >>> 24) < 0x80 ? transparentIndex : binIndex[binOf(pixel)];
            }
            raster.setSamples(0, y, width, 1, 0, row);
        }
        return result;
    }

    /**
     * Takes the top 5 bits of each channel. For example, 0xFF8040C0 gives red 16, green 8 and blue
     * 24, so the bin is 16<<10 | 8<<5 | 24 = 16664.
     */
    private static int binOf(int pixel) {
        return (((pixel >> 19) & 0x1F) << 10) | (((pixel >> 11) & 0x1F) << 5) | ((pixel >> 3) & 0x1F);
    }

    private static BufferedImage toBufferedImage(RenderedImage image) {
        if (image instanceof BufferedImage)
            return (BufferedImage) image;
        ColorModel colorModel = image.getColorModel();
        // copyData may keep the source's origin. The child moves it to 0,0, which BufferedImage
        // requires.
        WritableRaster raster = image.copyData(null).createWritableTranslatedChild(0, 0);
        return new BufferedImage(colorModel, raster, colorModel.isAlphaPremultiplied(), null);
    }

    /**
     * A box of histogram bins, inclusive on every axis, with the number of pixels it holds.
     */
    private static final class Box {
        int r0, r1, g0, g1, b0, b1;
        long count;

        Box(int r0, int r1, int g0, int g1, int b0, int b1) {
            this.r0 = r0;
            this.r1 = r1;
            this.g0 = g0;
            this.g1 = g1;
            this.b0 = b0;
            this.b1 = b1;
        }

        boolean canSplit() {
            return r1 > r0 || g1 > g0 || b1 > b0;
        }

        /**
         * Shrinks the box to the bins that hold pixels and recounts it; false when it holds none.
         */
        boolean shrink(int[] counts) {
            // These start inverted so the first non-empty bin sets every bound. count is updated
            // even when the box turns out empty.
            int nr0 = BINS, nr1 = -1, ng0 = BINS, ng1 = -1, nb0 = BINS, nb1 = -1;
            long n = 0;
            for (int rr = r0; rr <= r1; rr++) {
                for (int gg = g0; gg <= g1; gg++) {
                    for (int bb = b0; bb <= b1; bb++) {
                        int c = counts[(rr << 10) | (gg << 5) | bb];
                        if (c == 0)
                            continue;
                        n += c;
                        nr0 = Math.min(nr0, rr);
                        nr1 = Math.max(nr1, rr);
                        ng0 = Math.min(ng0, gg);
                        ng1 = Math.max(ng1, gg);
                        nb0 = Math.min(nb0, bb);
                        nb1 = Math.max(nb1, bb);
                    }
                }
            }
            count = n;
            if (n == 0)
                return false;
            r0 = nr0;
            r1 = nr1;
            g0 = ng0;
            g1 = ng1;
            b0 = nb0;
            b1 = nb1;
            return true;
        }

        /**
         * Cuts the box across its longest axis where half of its pixels lie on each side; this
         * box keeps the lower part and the upper part is returned.
         */
        Box split(int[] counts) {
            int axis;
            int lengthR = r1 - r0;
            int lengthG = g1 - g0;
            int lengthB = b1 - b0;
            // The longest axis wins, measured in bins. Ties prefer green, then red.
            if (lengthG >= lengthR && lengthG >= lengthB)
                axis = 1;
            else if (lengthR >= lengthB)
                axis = 0;
            else
                axis = 2;
            int lo = axis == 0 ? r0 : axis == 1 ? g0 : b0;
            int hi = axis == 0 ? r1 : axis == 1 ? g1 : b1;
            long[] plane = new long[BINS];
            for (int rr = r0; rr <= r1; rr++) {
                for (int gg = g0; gg <= g1; gg++) {
                    for (int bb = b0; bb <= b1; bb++) {
                        int c = counts[(rr << 10) | (gg << 5) | bb];
                        plane[axis == 0 ? rr : axis == 1 ? gg : bb] += c;
                    }
                }
            }
            // The cut is the last plane of the lower part; it stays below hi so both parts are
            // non-empty.
            long half = count / 2;
            long seen = 0;
            int cut = lo;
            // For example, planes lo..hi holding 5, 1, 4 and 2 pixels give count 12 and half 6.
            // The running sum reaches 6 at the second plane, so the cut is lo+1 and the upper part
            // starts at lo+2.
            for (int i = lo; i < hi; i++) {
                seen += plane[i];
                cut = i;
                if (seen >= half)
                    break;
            }
            Box upper = new Box(r0, r1, g0, g1, b0, b1);
            if (axis == 0) {
                r1 = cut;
                upper.r0 = cut + 1;
            } else if (axis == 1) {
                g1 = cut;
                upper.g0 = cut + 1;
            } else {
                b1 = cut;
                upper.b0 = cut + 1;
            }
            // Both parts are shrunk again to tighten their bounds and set their counts for the
            // next choice of largest box.
            shrink(counts);
            upper.shrink(counts);
            return upper;
        }
    }
}
