/*
 * Approximates a Gaussian blur by running up to five box blurs in a row, with box widths derived
 * from the blur radius and pass count in computeBoxSizes. blurBitmap unpacks every byte of each
 * pixel into four int arrays, and blurChannel unpacks one chosen byte position into a single
 * array. Each of them locks the whole bitmap, copies its bytes out, blurs, clamps results to
 * 0..255, writes the bytes back and releases the region. Each pass blurs rows and then columns
 * with a sliding-window sum, and the passes swap between two buffers, so the pass count decides
 * which buffer ends up with the result.
 */
package com.aspose.slides;

class BitmapBlur
{
    /**
     * Blurs only the byte at channelOffset within each pixel and leaves the other bytes as they
     * were; offset 3 is accepted only when the format has an alpha byte.
     */
    public static void blurChannel(com.aspose.slides.internal.imaging3.Bitmap bitmap, double blurRadius, int blurringIteration, int channelOffset)
    {
        if (bitmap == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("bitmap cannot null.");
        if (blurRadius < 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("blurRadius cannot be negative.");
        if (blurringIteration <= 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("blurringIteration cannot be zero or negative.");
        // pixel formats 32bpp ARGB or 24bpp RGB
        if (bitmap.getPixelFormat() != 2498570 && bitmap.getPixelFormat() != 137224)
            throw new com.aspose.slides.runtime.system.ArgumentException("bitmap should have PixelFormat:Format32bppArgb or Format24bppRgb.");
        if (channelOffset == 3 && com.aspose.slides.internal.imaging3.ImageBase.isAlphaPixelFormat(bitmap.getPixelFormat()) == false)
            throw new com.aspose.slides.runtime.system.ArgumentException("bitmap doesn't contain alpha channel.");

        // A zero radius or an empty bitmap is a no-op that never locks the bitmap, while the
        // argument checks above still run.
        if (blurRadius > 0 && bitmap.getWidth() != 0 && bitmap.getHeight() != 0)
        {
            int rows = bitmap.getHeight();
            int cols = bitmap.getWidth();
            // Bytes per pixel, 4 or 3. The walk below steps through bytes with this value and
            // jumps over any stride padding at the end of each row.
            int step = com.aspose.slides.internal.imaging3.ImageBase.bitsPerPixel(bitmap.getPixelFormat()) / 8;

            int[] blur = new int[rows * cols];
            com.aspose.slides.internal.imaging.BitmapData data = bitmap.lockRegion(new com.aspose.slides.internal.imaging3.Rectangle2(0, 0, cols, rows), 3, bitmap.getPixelFormat());
            // size / rows below is the absolute stride, the byte length of one padded row.
            int size = com.aspose.slides.ms.System.IndexMath.abs(data.getStride()) * rows;
            byte[] bytes = new byte[size];
            System.arraycopy((byte[]) data.getScan0().getBuffer().getArray(), 0, bytes, 0, size);

            // Walks the chosen byte of each pixel in row order. For width 3, 24bpp, stride 12 and
            // offset 1, m visits 1, 4 and 7; after the third pixel m is set to 1*12 + 1 - 3 = 10,
            // and the loop's += step makes it 13, the same byte in row 1.
            for (int m = channelOffset, n = 0; n < blur.length; m += step)
            {
                blur[n] = (bytes[m] & 0xFF);
                n++;
                if (n % cols == 0)
                    m = (n / cols) * (size / rows) + channelOffset - step;
            }

            int[] newBlur = new int[blur.length];

            // The box sizes are computed here and passed in; after this call the blurred values
            // are in newBlur, and blur has been used as scratch space.
            blurArrayWithBoxes(blur, newBlur, cols, rows, blurRadius, blurringIteration, BitmapBlur.computeBoxSizes(blurRadius, blurringIteration));

            // Writes back with the same walk as the read loop, so only the chosen byte of each
            // pixel changes.
            for (int m = channelOffset, n = 0; n < newBlur.length; m += step)
            {
                int c = (newBlur[n] > 255) ? 255 : ((newBlur[n] < 0) ? 0 : newBlur[n]);
                bytes[m] = (byte)c;
                n++;
                if (n % cols == 0)
                    m = (n / cols) * (size / rows) + channelOffset - step;
            }

            // The edited bytes go back into the locked buffer before the region is released.
            System.arraycopy(bytes, 0, (byte[]) data.getScan0().getBuffer().getArray(), 0, size);
            bitmap.unlockRegion(data);
        }
    }

    /**
     * Blurs every channel of a 32bpp or 24bpp bitmap with the same box sequence and writes the
     * clamped results back in place.
     */
    public static void blurBitmap(com.aspose.slides.internal.imaging3.Bitmap bitmap, double blurRadius, int blurringIteration)
    {
        if (bitmap == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("bitmap cannot null.");
        if (blurRadius < 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("blurRadius cannot be negative.");
        if (blurringIteration <= 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("blurringIteration cannot be zero or negative.");
        // pixel formats 32bpp ARGB or 24bpp RGB
        if (bitmap.getPixelFormat() != 2498570 && bitmap.getPixelFormat() != 137224)
            throw new com.aspose.slides.runtime.system.ArgumentException("bitmap should have PixelFormat:Format32bppArgb or Format24bppRgb.");
        if (blurRadius > 0 && bitmap.getWidth() != 0 && bitmap.getHeight() != 0)
        {
            int channels = com.aspose.slides.internal.imaging3.ImageBase.bitsPerPixel(bitmap.getPixelFormat()) / 8;
            // With 3 bytes per pixel the a array stays all zeros; it is still blurred alongside
            // the colour arrays but never written back.
            boolean hasAlpha = channels >= 4;
            int count = bitmap.getWidth() * bitmap.getHeight();
            int[] a = new int[count];
            int[] r = new int[count];
            int[] g = new int[count];
            int[] b = new int[count];
            com.aspose.slides.internal.imaging.BitmapData data = bitmap.lockRegion(new com.aspose.slides.internal.imaging3.Rectangle2(0, 0, bitmap.getWidth(), bitmap.getHeight()), 3, bitmap.getPixelFormat());
            int size = com.aspose.slides.ms.System.IndexMath.abs(data.getStride()) * bitmap.getHeight();
            byte[] bytes = new byte[size];
            System.arraycopy((byte[]) data.getScan0().getBuffer().getArray(), 0, bytes, 0, size);

            // Bytes are laid out B, G, R[, A] per pixel in memory, and each row starts at a
            // multiple of the stride, so any row padding is skipped.
            for (int m = 0, n = 0; n < count; n++)
            {
                b[n] = (bytes[m++] & 0xFF);
                g[n] = (bytes[m++] & 0xFF);
                r[n] = (bytes[m++] & 0xFF);
                if (hasAlpha)
                {
                    a[n] = (bytes[m++] & 0xFF);
                }
                // At the end of each row, m jumps to the start of the next row, which is the row
                // index times the stride.
                if ((n + 1) % bitmap.getWidth() == 0)
                    m = (n + 1) / bitmap.getWidth() * (size / bitmap.getHeight());
            }

            int[] blurA = new int[r.length];
            int[] blurR = new int[r.length];
            int[] blurG = new int[g.length];
            int[] blurB = new int[b.length];

            int[] boxes = BitmapBlur.computeBoxSizes(blurRadius, blurringIteration);

            // boxBlurMulti reads and writes exactly four channel arrays, so all four are passed
            // even when the bitmap has no alpha.
            int[][] channelA = new int[][] { a, r, g, b };
            int[][] blurChannel = new int[][] { blurA, blurR, blurG, blurB };
            blurChannelArrays(channelA, blurChannel, bitmap.getWidth(), bitmap.getHeight(), blurRadius, blurringIteration, boxes);
            // The arrays are read back from blurChannel because the blur replaces its rows with
            // new arrays, which leaves the earlier local references stale.
            blurA = blurChannel[0];
            blurR = blurChannel[1];
            blurG = blurChannel[2];
            blurB = blurChannel[3];

            // Repacks the values in the B, G, R[, A] order used when unpacking, and clamps each
            // one to 0..255 before narrowing to byte.
            for (int m = 0, n = 0; n < count; n++)
            {
                int cb = (blurB[n] > 255) ? 255 : ((blurB[n] < 0) ? 0 : blurB[n]);
                bytes[m++] = (byte)cb;
                int cg = (blurG[n] > 255) ? 255 : ((blurG[n] < 0) ? 0 : blurG[n]);
                bytes[m++] = (byte)cg;
                int cr = (blurR[n] > 255) ? 255 : ((blurR[n] < 0) ? 0 : blurR[n]);
                bytes[m++] = (byte)cr;
                if (hasAlpha)
                {
                    int ca = (blurA[n] > 255) ? 255 : ((blurA[n] < 0) ? 0 : blurA[n]);
                    bytes[m++] = (byte)ca;
                }
                if ((n + 1) % bitmap.getWidth() == 0)
                    m = (n + 1) / bitmap.getWidth() * (size / bitmap.getHeight());
            }

            System.arraycopy(bytes, 0, (byte[]) data.getScan0().getBuffer().getArray(), 0, size);
            bitmap.unlockRegion(data);
        }
    }

    /**
     * Single-array entry point: computes the box sizes and blurs src into dest. src is overwritten
     * during the passes. With a zero radius, dest is never written.
     */
    public static void blurArray(int[] src, int[] dest, int width, int height, double blurRadius, int blurringIteration)
    {
        int[] boxes = BitmapBlur.computeBoxSizes(blurRadius, blurringIteration);
        blurArrayWithBoxes(src, dest, width, height, blurRadius, blurringIteration, boxes);
    }

    /**
     * Takes precomputed box sizes so that callers which already hold them avoid recomputing; boxes
     * must hold at least min(blurringIteration, 5) entries.
     */
    private static void blurArrayWithBoxes(int[] src, int[] dest, int width, int height, double blurRadius, int blurringIteration, int[] boxes)
    {
        if (blurRadius < 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("blurRadius cannot be negative.");
        if (blurringIteration <= 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("blurringIteration cannot be zero or negative.");

        if (blurRadius > 0)
        {
            // A pass is skipped when its box is not narrower than the image width or height. Passes
            // alternate buffers, so after an even number of passes the result is copied from src
            // into dest.
            if (blurringIteration >= 1 && (boxes[0] - 1) < width && (boxes[0] - 1) < height)
            {
                // A box of width w blurs with radius (w - 1) / 2, so a width of 5 gives radius 2.
                BitmapBlur.boxBlurSingle(src, dest, width, height, (boxes[0] - 1) / 2);
            }
            if (blurringIteration >= 2 && (boxes[1] - 1) < width && (boxes[1] - 1) < height)
            {
                BitmapBlur.boxBlurSingle(dest, src, width, height, (boxes[1] - 1) / 2);
            }
            if (blurringIteration >= 3 && (boxes[2] - 1) < width && (boxes[2] - 1) < height)
            {
                BitmapBlur.boxBlurSingle(src, dest, width, height, (boxes[2] - 1) / 2);
            }
            if (blurringIteration >= 4 && (boxes[3] - 1) < width && (boxes[3] - 1) < height)
            {
                BitmapBlur.boxBlurSingle(dest, src, width, height, (boxes[3] - 1) / 2);
            }
            // Pass 5 goes src->dest, continuing the alternation of passes 1 to 4. Any pass
            // past the fifth is never applied.
            if (blurringIteration >= 5 && (boxes[4] - 1) < width && (boxes[4] - 1) < height)
            {
                BitmapBlur.boxBlurSingle(src, dest, width, height, (boxes[4] - 1) / 2);
            }
            // With zero applied passes, for example when the first box is already too wide, the
            // count is even, so dest receives the unblurred src.
            if (BitmapBlur.countPasses(boxes, blurringIteration, width, height) % 2 == 0)
                System.arraycopy(src, 0, dest, 0, src.length);
        }
    }

    /**
     * Four-channel counterpart of blurArrayWithBoxes. Every row of src is overwritten as scratch
     * space, and the rows of dest may be replaced with new arrays.
     */
    public static void blurChannelArrays(int[][] src, int[][] dest, int width, int height, double blurRadius, int blurringIteration, int[] boxes)
    {
        if (blurRadius < 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("blurRadius cannot be negative.");
        if (blurringIteration <= 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("blurringIteration cannot be zero or negative.");

        if (blurRadius > 0)
        {
            if (blurringIteration >= 1 && (boxes[0] - 1) < width && (boxes[0] - 1) < height)
            {
                BitmapBlur.boxBlurMulti(src, dest, width, height, (boxes[0] - 1) / 2);
            }
            if (blurringIteration >= 2 && (boxes[1] - 1) < width && (boxes[1] - 1) < height)
            {
                BitmapBlur.boxBlurMulti(dest, src, width, height, (boxes[1] - 1) / 2);
            }
            if (blurringIteration >= 3 && (boxes[2] - 1) < width && (boxes[2] - 1) < height)
            {
                BitmapBlur.boxBlurMulti(src, dest, width, height, (boxes[2] - 1) / 2);
            }
            if (blurringIteration >= 4 && (boxes[3] - 1) < width && (boxes[3] - 1) < height)
            {
                BitmapBlur.boxBlurMulti(dest, src, width, height, (boxes[3] - 1) / 2);
            }
            // Same buffer direction as pass 3. Because boxBlurMulti reassigns the rows of dest,
            // the caller must read the outcome from the dest array of arrays.
            if (blurringIteration >= 5 && (boxes[4] - 1) < width && (boxes[4] - 1) < height)
            {
                BitmapBlur.boxBlurMulti(src, dest, width, height, (boxes[4] - 1) / 2);
            }
            if (BitmapBlur.countPasses(boxes, blurringIteration, width, height) % 2 == 0)
            {
                // After an even number of passes the result rows are in src, so dest is made to
                // share those same row arrays instead of copying their contents.
                for (int i = 0; i < src.length; i++)
                    dest[i] = src[i];
            }
        }
    }

    /**
     * Counts passes from the first one until one is skipped, at most five. Box sizes never
     * decrease because smaller boxes come first, so once one box is too wide all later ones are
     * too. This makes the count equal the number of passes the blur methods actually apply, and
     * its parity tells which buffer holds the result.
     */
    private static int countPasses(int[] boxes, int blurringIteration, int width, int height)
    {
        int passes = 0;
        while (passes < blurringIteration && passes < 5 && (boxes[passes] - 1) < width && (boxes[passes] - 1) < height)
            passes++;
        return passes;
    }

    /**
     * One box pass: dest is seeded with src, the horizontal pass writes into src, and the vertical
     * pass writes back into dest. The result is therefore in dest, and src holds only the
     * intermediate horizontal result.
     */
    private static void boxBlurSingle(int[] src, int[] dest, int width, int height, int radius)
    {
        for (int i = 0; i < src.length; i++)
            dest[i] = src[i];

        BitmapBlur.boxBlurHorizontal(dest, src, width, height, radius);
        BitmapBlur.boxBlurVertical(src, dest, width, height, radius);
    }

    /**
     * Same buffer routing as boxBlurSingle, but each dest row is replaced by a clone of the src
     * row rather than filled in place.
     */
    private static void boxBlurMulti(int[][] src, int[][] dest, int width, int height, int radius)
    {
        for (int i = 0; i < src.length; i++)
            dest[i] = src[i].clone();

        BitmapBlur.boxBlurHorizontalMulti(dest, src, width, height, radius);
        BitmapBlur.boxBlurVerticalMulti(src, dest, width, height, radius);
    }

    /**
     * Sliding-window mean over each row with radius r, where positions past either end count as
     * the first or last pixel of the row. For row 10, 20, 30 and r = 1, the outputs are 13 (10,
     * 10, 20), 20 (10, 20, 30) and 27 (20, 30, 30). The index arithmetic needs 2r < width, which
     * the guard before each pass ensures.
     */
    private static void boxBlurHorizontal(int[] src, int[] dest, int width, int height, int radius)
    {
        double iarr = 1 / (double)(radius + radius + 1);
        for (int i = 0; i < height; i++)
        {
            int ti = i * width;
            int li = ti;
            int ri = ti + radius;
            int fv = src[ti];
            int lv = src[ti + width - 1];
            // Seeds the sum as if the window were centred one pixel before the row start: r + 1
            // copies of the first value plus the first r pixels, so the first add below gives the
            // full window for pixel 0.
            int val = (radius + 1) * fv;
            for (int j = 0; j < radius; j++)
                val += src[ti + j];
            for (int j = 0; j <= radius; j++)
            {
                val += src[ri++] - fv;
                // Adding 0.5 before conversion rounds each mean half up, since the sums are never
                // negative.
                dest[ti++] = com.aspose.slides.internal.conversion.ValueConverter.toInt32((val * iarr) + 0.5, 14);
            }
            // Middle pixels: each step adds the pixel entering on the right and drops the one
            // leaving on the left.
            for (int j = radius + 1; j < width - radius; j++)
            {
                val += src[ri++] - src[li++];
                dest[ti++] = com.aspose.slides.internal.conversion.ValueConverter.toInt32((val * iarr) + 0.5, 14);
            }
            // Right edge: the entering value is the row's last pixel, repeated.
            for (int j = width - radius; j < width; j++)
            {
                val += lv - src[li++];
                dest[ti++] = com.aspose.slides.internal.conversion.ValueConverter.toInt32((val * iarr) + 0.5, 14);
            }
        }
    }

    /**
     * Same sliding-window mean as boxBlurHorizontal, run down each column by stepping indices by
     * width; it needs 2r < height.
     */
    private static void boxBlurVertical(int[] src, int[] dest, int width, int height, int radius)
    {
        double iarr = 1 / (double)(radius + radius + 1);
        for (int i = 0; i < width; i++)
        {
            int ti = i;
            int li = ti;
            int ri = ti + radius * width;
            int fv = src[ti];
            // The last value in the column, found height - 1 rows below the top.
            int lv = src[ti + width * (height - 1)];
            int val = (radius + 1) * fv;
            for (int j = 0; j < radius; j++)
                val += src[ti + j * width];
            for (int j = 0; j <= radius; j++)
            {
                val += src[ri] - fv;
                dest[ti] = com.aspose.slides.internal.conversion.ValueConverter.toInt32((val * iarr) + 0.5, 14);
                ri += width;
                ti += width;
            }
            for (int j = radius + 1; j < height - radius; j++)
            {
                val += src[ri] - src[li];
                dest[ti] = com.aspose.slides.internal.conversion.ValueConverter.toInt32((val * iarr) + 0.5, 14);
                li += width;
                ri += width;
                ti += width;
            }
            for (int j = height - radius; j < height; j++)
            {
                val += lv - src[li];
                dest[ti] = com.aspose.slides.internal.conversion.ValueConverter.toInt32((val * iarr) + 0.5, 14);
                li += width;
                ti += width;
            }
        }
    }

    /**
     * Four-channel version of boxBlurHorizontal that updates all four running sums in one walk
     * over the shared indices; src and dest must each hold four arrays of width * height.
     */
    private static void boxBlurHorizontalMulti(int[][] src, int[][] dest, int width, int height, int radius)
    {
        double iarr = 1.0 / (radius + radius + 1);
        for (int i = 0; i < height; i++)
        {
            int ti = i * width;
            int li = ti;
            int ri = ti + radius;

            int fv0 = src[0][ti];
            int fv1 = src[1][ti];
            int fv2 = src[2][ti];
            int fv3 = src[3][ti];
            int lv0 = src[0][ti + width - 1];
            int lv1 = src[1][ti + width - 1];
            int lv2 = src[2][ti + width - 1];
            int lv3 = src[3][ti + width - 1];

            int val0 = (radius + 1) * fv0;
            int val1 = (radius + 1) * fv1;
            int val2 = (radius + 1) * fv2;
            int val3 = (radius + 1) * fv3;

            for (int j = 0; j < radius; j++)
            {
                val0 += src[0][ti + j];
                val1 += src[1][ti + j];
                val2 += src[2][ti + j];
                val3 += src[3][ti + j];
            }

            for (int j = 0; j <= radius; j++)
            {
                val0 += src[0][ri] - fv0;
                val1 += src[1][ri] - fv1;
                val2 += src[2][ri] - fv2;
                val3 += src[3][ri] - fv3;
                ri++;
                // The int cast truncates toward zero, so adding 0.5 rounds the non-negative mean
                // half up, as in the single-array version.
                dest[0][ti] = (int)((val0 * iarr) + 0.5);
                dest[1][ti] = (int)((val1 * iarr) + 0.5);
                dest[2][ti] = (int)((val2 * iarr) + 0.5);
                dest[3][ti] = (int)((val3 * iarr) + 0.5);
                ti++;
            }

            for (int j = radius + 1; j < width - radius; j++)
            {
                val0 += src[0][ri] - src[0][li];
                val1 += src[1][ri] - src[1][li];
                val2 += src[2][ri] - src[2][li];
                val3 += src[3][ri] - src[3][li];
                ri++;
                li++;
                dest[0][ti] = (int)((val0 * iarr) + 0.5);
                dest[1][ti] = (int)((val1 * iarr) + 0.5);
                dest[2][ti] = (int)((val2 * iarr) + 0.5);
                dest[3][ti] = (int)((val3 * iarr) + 0.5);
                ti++;
            }

            for (int j = width - radius; j < width; j++)
            {
                val0 += lv0 - src[0][li];
                val1 += lv1 - src[1][li];
                val2 += lv2 - src[2][li];
                val3 += lv3 - src[3][li];
                li++;
                dest[0][ti] = (int)((val0 * iarr) + 0.5);
                dest[1][ti] = (int)((val1 * iarr) + 0.5);
                dest[2][ti] = (int)((val2 * iarr) + 0.5);
                dest[3][ti] = (int)((val3 * iarr) + 0.5);
                ti++;
            }
        }
    }

    /**
     * Four-channel version of boxBlurVertical, with the same edge handling and the same need for
     * 2r < height.
     */
    private static void boxBlurVerticalMulti(int[][] src, int[][] dest, int width, int height, int radius)
    {
        double iarr = 1.0 / (radius + radius + 1);
        for (int i = 0; i < width; i++)
        {
            int ti = i;
            int li = ti;
            int ri = ti + radius * width;

            int fv0 = src[0][ti];
            int fv1 = src[1][ti];
            int fv2 = src[2][ti];
            int fv3 = src[3][ti];
            int lv0 = src[0][ti + width * (height - 1)];
            int lv1 = src[1][ti + width * (height - 1)];
            int lv2 = src[2][ti + width * (height - 1)];
            int lv3 = src[3][ti + width * (height - 1)];

            int val0 = (radius + 1) * fv0;
            int val1 = (radius + 1) * fv1;
            int val2 = (radius + 1) * fv2;
            int val3 = (radius + 1) * fv3;

            for (int j = 0; j < radius; j++)
            {
                val0 += src[0][ti + j * width];
                val1 += src[1][ti + j * width];
                val2 += src[2][ti + j * width];
                val3 += src[3][ti + j * width];
            }

            for (int j = 0; j <= radius; j++)
            {
                val0 += src[0][ri] - fv0;
                val1 += src[1][ri] - fv1;
                val2 += src[2][ri] - fv2;
                val3 += src[3][ri] - fv3;
                dest[0][ti] = (int)((val0 * iarr) + 0.5);
                dest[1][ti] = (int)((val1 * iarr) + 0.5);
                dest[2][ti] = (int)((val2 * iarr) + 0.5);
                dest[3][ti] = (int)((val3 * iarr) + 0.5);
                ri += width;
                ti += width;
            }

            for (int j = radius + 1; j < height - radius; j++)
            {
                val0 += src[0][ri] - src[0][li];
                val1 += src[1][ri] - src[1][li];
                val2 += src[2][ri] - src[2][li];
                val3 += src[3][ri] - src[3][li];
                dest[0][ti] = (int)((val0 * iarr) + 0.5);
                dest[1][ti] = (int)((val1 * iarr) + 0.5);
                dest[2][ti] = (int)((val2 * iarr) + 0.5);
                dest[3][ti] = (int)((val3 * iarr) + 0.5);

                li += width;
                ri += width;
                ti += width;
            }

            for (int j = height - radius; j < height; j++)
            {
                val0 += lv0 - src[0][li];
                val1 += lv1 - src[1][li];
                val2 += lv2 - src[2][li];
                val3 += lv3 - src[3][li];
                dest[0][ti] = (int)((val0 * iarr) + 0.5);
                dest[1][ti] = (int)((val1 * iarr) + 0.5);
                dest[2][ti] = (int)((val2 * iarr) + 0.5);
                dest[3][ti] = (int)((val3 * iarr) + 0.5);

                li += width;
                ti += width;
            }
        }
    }

    /**
     * Chooses an odd box width for each pass so that the repeated box blurs come close to a
     * Gaussian whose sigma is blurRadius. For radius 1.5 and 2 passes, sqrt(27 / 2 + 1) = 3.81
     * rounds up to 4 and is made odd, giving 3; m rounds -21 / -16 = 1.31 to 1, so the boxes are 3
     * and 5.
     */
    private static int[] computeBoxSizes(double blurRadius, int blurringIteration)
    {
        int blurSize = (com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.ceiling(com.aspose.slides.ms.System.IndexMath.sqrt((12 * blurRadius * blurRadius / blurringIteration) + 1)), 14));
        // Box widths must be odd so that each has a whole-number radius centred on the pixel.
        if (blurSize % 2 == 0)
            blurSize--;
        int blurSizeLower = blurSize;
        int blurSizeUpper = blurSize + 2;

        // m is how many leading passes use the smaller width so that the combined variance matches
        // 12 * blurRadius^2; the rest use the next odd width up.
        double m = com.aspose.slides.ms.System.IndexMath.roundToEven(((12 * blurRadius * blurRadius) - blurringIteration * blurSizeLower * blurSizeLower - 4 * blurringIteration * blurSizeLower - 3 * blurringIteration) / (-4 * blurSizeLower - 4));

        int[] boxes = new int[blurringIteration];
        for (int iterate = 0; iterate < blurringIteration; iterate++)
        {
            // Smaller boxes come first, which is why the sizes never decrease, as countPasses
            // relies on.
            boxes[iterate] = (iterate < m) ? blurSizeLower : blurSizeUpper;
        }
        return boxes;
    }
}
