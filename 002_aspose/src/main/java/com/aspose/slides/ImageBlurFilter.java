/*
 * Blurs a bitmap with a separable weighted kernel. buildBlurKernel produces weights of (radius -
 * |offset| + 1) squared, their sum, and a weight-times-value lookup table. splitChannels unpacks
 * the source pixels into four per-channel arrays. applyBlur then runs a horizontal pass into
 * intermediate arrays, followed by a vertical pass that writes into a new bitmap. Each pass
 * divides its weighted sum by the kernel sum, and channel values must stay within 0..255 because
 * they index the lookup table directly.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.FontDataSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.convert.interop.internal.BufferAccess;
import com.aspose.slides.ms.lang.TypeConverter;

class ImageBlurFilter {

    /**
     * Returns a new bitmap of the same size as the source. Radius 0 yields a one-tap kernel with
     * sum 1, so every channel value passes through unchanged. A negative radius makes
     * buildBlurKernel allocate a negative-length array and throw.
     */
    public static Bitmap applyBlur(Bitmap origImage, int radius) {
        Bitmap blurImage = new Bitmap(origImage.getWidth(), origImage.getHeight(),
                2498570);

        // These single-element arrays act as out-parameters: buildBlurKernel fills slot 0 of each,
        // and the locals are read back from them after the call.
        int[] kernel = null;
        int kernelSize = 0;
        int[][] mult = null;
        int[][][] mults = {mult};
        int[] kernels = {kernelSize};
        int[][] kernelss = {kernel};
        buildBlurKernel(radius, kernelss, kernels, mults);
        kernel = kernelss[0];
        kernelSize = kernels[0];
        mult = mults[0];

        //get the raster of the original image
        RasterData rastOrg;
        Rectangle2 rect = new Rectangle2(0, 0, origImage.getWidth(), origImage.getHeight());
        rastOrg = origImage.lockBits(rect.getBounds(), 1,
                origImage.getPixelFormat());
        // Four arrays hold the unpacked source channels and the four with the 's' suffix hold the
        // horizontal-pass results, each one int per pixel in row-major order.
        int[] arA = new int[rastOrg.getWidth() * rastOrg.getHeight()];
        int[] arR = new int[rastOrg.getWidth() * rastOrg.getHeight()];
        int[] arG = new int[rastOrg.getWidth() * rastOrg.getHeight()];
        int[] arB = new int[rastOrg.getWidth() * rastOrg.getHeight()];
        int[] arAs = new int[rastOrg.getWidth() * rastOrg.getHeight()];
        int[] arRs = new int[rastOrg.getWidth() * rastOrg.getHeight()];
        int[] arGs = new int[rastOrg.getWidth() * rastOrg.getHeight()];
        int[] arBs = new int[rastOrg.getWidth() * rastOrg.getHeight()];
        // The channels are copied out before unlocking, so both passes work only on these arrays
        // and not on the locked raster.
        splitChannels(arA, arR, arG, arB, rastOrg);
        origImage.unlockBits(rastOrg);

        // horizontal pass, edges are clamped to the first and last pixel of the row
        int cnt = 0, nsum1 = 0, nsum2 = 0, nsum3 = 0, nsum4 = 0, si, start;
        start = 0;
        for (int h = 0; h < rastOrg.getHeight(); h++) {
            for (int w = 0; w < rastOrg.getWidth(); w++) {
                nsum1 = 0;
                nsum2 = 0;
                nsum3 = 0;
                nsum4 = 0;
                // cnt is the pixel's row-major index and start is its row's first index, so si
                // walks over radius pixels to the left, the pixel itself and radius pixels to the
                // right; e.g. width 5, radius 2, w = 0 gives si = -2, -1 (both clamped to start),
                // then 0, 1, 2.
                si = cnt - radius;
                for (int i = 0; i < kernel.length; i++) {
                    if (si < start) {
                        nsum2 += mult[i][arR[start]];
                        nsum3 += mult[i][arG[start]];
                        nsum4 += mult[i][arB[start]];
                        nsum1 += mult[i][arA[start]];
                    } else if (si > start + rastOrg.getWidth() - 1) {
                        nsum2 += mult[i][arR[start + rastOrg.getWidth() - 1]];
                        nsum3 += mult[i][arG[start + rastOrg.getWidth() - 1]];
                        nsum4 += mult[i][arB[start + rastOrg.getWidth() - 1]];
                        nsum1 += mult[i][arA[start + rastOrg.getWidth() - 1]];
                    } else {
                        nsum2 += mult[i][arR[si]];
                        nsum3 += mult[i][arG[si]];
                        nsum4 += mult[i][arB[si]];
                        nsum1 += mult[i][arA[si]];
                    }
                    si++;
                }
                // Integer division truncates; because the weights are positive and sum to
                // kernelSize, the result stays within 0..255, which the vertical pass needs since
                // it indexes mult with these values.
                arRs[cnt] = (nsum2 / (kernelSize));
                arGs[cnt] = (nsum3 / (kernelSize));
                arBs[cnt] = (nsum4 / (kernelSize));
                arAs[cnt] = (nsum1 / kernelSize);
                cnt++;
            }
            // Moves start to the next row's first index; cnt already continues there because it
            // counts every pixel.
            start = start + rastOrg.getWidth();
        }

        // vertical pass, edges are clamped to the first and last row; result goes to the blurred image
        RasterData rastDst = blurImage.lockBits(rect.getBounds(), 2,
                origImage.getPixelFormat());
        // start is reused here as the write position in dest, reset to 0 after the horizontal pass
        // used it as a row offset.
        FontDataSource dest = rastDst.getData();
        start = 0;
        for (int h = 0; h < rastOrg.getHeight(); h++) {
            // sti is the row-major index of column 0 in row h - radius, which is negative near the
            // top; it is only dereferenced once si has reached a real row, when sti2 equals si *
            // width + x.
            si = h - radius;
            int sti = si * rastOrg.getWidth();
            int sti1 = sti;
            for (int x = 0; x < rastOrg.getWidth(); x++) {
                nsum1 = 0;
                nsum2 = 0;
                nsum3 = 0;
                nsum4 = 0;
                // sti2 restarts at this column's first sample for each pixel, while sti1 advances
                // by one per column.
                int sti2 = sti1;
                si = h - radius;
                for (int i = 0; i < kernel.length; i++) {
                    // Rows above the image use column x of the top row, whose index is just x.
                    if (si < 0) {
                        nsum2 += mult[i][arRs[x]];
                        nsum3 += mult[i][arGs[x]];
                        nsum4 += mult[i][arBs[x]];
                        nsum1 += mult[i][arAs[x]];
                    } else if (si > rastOrg.getHeight() - 1) {
                        // Index of column x in the last row: e.g. width 4, height 3, x = 1 gives
                        // 12 - 3 = 9 = 2 * 4 + 1.
                        int nind = arRs.length - (rastOrg.getWidth() - x);
                        nsum2 += mult[i][arRs[nind]];
                        nsum3 += mult[i][arGs[nind]];
                        nsum4 += mult[i][arBs[nind]];
                        nsum1 += mult[i][arAs[nind]];
                    } else {
                        nsum2 += mult[i][arRs[sti2]];
                        nsum3 += mult[i][arGs[sti2]];
                        nsum4 += mult[i][arBs[sti2]];
                        nsum1 += mult[i][arAs[sti2]];
                    }
                    si++;
                    // Stepping by the width moves the sample one row down in the same column.
                    sti2 += rastOrg.getWidth();
                }

                // The output gets four consecutive items per pixel in the order splitChannels read
                // them, row-major with no gap between rows.
                BufferAccess.setItem(dest, start++, TypeConverter.toFixedPoint(nsum1 / kernelSize, 9));
                BufferAccess.setItem(dest, start++, TypeConverter.toFixedPoint(nsum2 / kernelSize, 9));
                BufferAccess.setItem(dest, start++, TypeConverter.toFixedPoint(nsum3 / kernelSize, 9));
                BufferAccess.setItem(dest, start++, TypeConverter.toFixedPoint(nsum4 / kernelSize, 9));

                sti1++;
            }
        }
        blurImage.unlockBits(rastDst);

        return blurImage;
    }

    // builds the blur weights, their sum and a lookup table of weight * channel value
    static void buildBlurKernel(int blurSize, int[][] kernel, int[] kernelSize, int[][][] multiplicator) {
        int i, j;

        // For blurSize 2 this builds kernel [1, 4, 9, 4, 1] with sum 19.
        kernel[0] = new int[2 * blurSize + 1];
        kernelSize[0] = 0;

        // Row i of the table holds kernel[i] * j for every value j from 0 to 255, so each multiply
        // in the passes becomes a lookup.
        multiplicator[0] = new int[2 * blurSize + 1][256];

        for (i = 1; i <= blurSize; i++) {
            // Mirrored taps share one weight, and both are added to the sum.
            kernel[0][blurSize - i] = kernel[0][blurSize + i] = (blurSize - i + 1) * (blurSize - i + 1);
            kernelSize[0] += kernel[0][blurSize + i] + kernel[0][blurSize - i];

            for (j = 0; j < 256; j++) {
                multiplicator[0][blurSize - i][j] = multiplicator[0][blurSize + i][j] = kernel[0][blurSize + i] * j;
            }

        }

        // The centre weight (blurSize + 1) squared is the largest and is set after the loop, which
        // only covers offsets 1..blurSize.
        kernel[0][blurSize] = (blurSize + 1) * (blurSize + 1);
        kernelSize[0] += kernel[0][blurSize];

        for (j = 0; j < 256; j++) {
            multiplicator[0][blurSize][j] = kernel[0][blurSize] * j;
        }
    }

    /**
     * Reads four consecutive items per pixel, row-major, into src1..src4 in that order; applyBlur
     * passes arA, arR, arG, arB, so the item order decides which array holds which channel. Each
     * array needs at least width * height slots.
     */
    static void splitChannels(int[] src1, int[] src2, int[] src3, int[] src4, RasterData mRastData) {
        int cnt = 0, scrcnt = 0;
        FontDataSource mSrc = mRastData.getData();
        for (int h = 0; h < mRastData.getHeight(); h++) {
            for (int w = 0; w < mRastData.getWidth(); w++) {
                src1[cnt] = TypeConverter.fromFixedPoint(BufferAccess.getItem(mSrc, scrcnt++), 6);
                src2[cnt] = TypeConverter.fromFixedPoint(BufferAccess.getItem(mSrc, scrcnt++), 6);
                src3[cnt] = TypeConverter.fromFixedPoint(BufferAccess.getItem(mSrc, scrcnt++), 6);
                src4[cnt] = TypeConverter.fromFixedPoint(BufferAccess.getItem(mSrc, scrcnt++), 6);
                cnt++;
            }
        }

    }
}
