/*
 * Turns a bitmap into one bit per pixel by comparing the sum of three channel bytes with 500.
 * toPackedBytes returns a packed byte array, and toDithered returns a new bitmap in format 196865
 * with the source's resolution. Both call lockArgb32, which redraws images not already in format
 * 2498570 into a temporary bitmap, and then packRows, which writes each output row at its own
 * stride offset. The invert field is set by each public method and read by packRow, so it decides
 * the threshold direction for the call in progress.
 */
package com.aspose.slides.internal.imageprocessing;

import com.aspose.slides.internal.bits.BitWriter;
import com.aspose.slides.internal.imagedetect.ImageFormatDetector;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.interop.MemoryCopy;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.util.PathHelper;

public class DitherConverter {
    private boolean invert;

    public final byte[] toPackedBytes(Bitmap image) {
        invert = false;
        PixelData bitmapData = lockArgb32(image);
        // Bytes per row rounded up to hold one bit per pixel: width 10 gives 10/8 = 1 plus 1 for
        // the remainder, so 2 bytes; width 16 gives exactly 2.
        int stride = bitmapData.getWidth() / 8 + ((bitmapData.getWidth() % 8 > 0) ? 1 : 0);

        return packRows(bitmapData, stride);
    }

    public final Bitmap toDithered(Bitmap image) {
        // Once set, invert stays true until toPackedBytes clears it.
        invert = true;

        PixelData bitmapData = lockArgb32(image);

        // The new bitmap takes the source's size and resolution.
        Bitmap bitmap = new Bitmap(image.getWidth(), image.getHeight(), 196865 );
        bitmap.setResolution(PathHelper.getHorizontalResolution(image), PathHelper.getVerticalResolution(image));

        BitmapData bitmapDataDst = bitmap.lockRegion(new Rectangle2(0, 0, bitmap.getWidth(), bitmap.getHeight()), 2, 196865);
        // Packing with the destination's stride makes each row's padding match the locked bitmap,
        // so the whole buffer can be copied in one block.
        final byte[] data = packRows(bitmapData, bitmapDataDst.getStride());
        MemoryCopy.copy(data, 0, bitmapDataDst.getScan0(), data.length);

        bitmap.unlockRegion(bitmapDataDst);
        return bitmap;
    }

    private byte[] packRows(PixelData bitmapData, int stride) {
        // The buffer starts zeroed and is sized to stride times height. Only set bits are ever
        // written, so padding bits past each row's width stay 0.
        byte[] data = new byte[stride * bitmapData.getHeight()];
        BitWriter memoryBuffer = new BitWriter(data);

        for (int y = 0; y < bitmapData.getHeight(); y++) {
            // Byte offset of the source row start, which uses the source stride and is independent
            // of the output stride.
            int srcWidth = y * bitmapData.getStride();
            // Seeking to each row's start keeps rows aligned even when the width is not a multiple
            // of 8.
            memoryBuffer.seek(y * stride);
            packRow(bitmapData, memoryBuffer, srcWidth);
        }

        // Writes out any partly filled last byte before the array is returned.
        memoryBuffer.flush();
        return data;
    }

    // Writes one bit per pixel, set when the channel sum is on the chosen side of the threshold
    private void packRow(PixelData bitmapData, BitWriter memoryBuffer, int srcWidth) {
        // Each source pixel takes 4 bytes; byte 0 of each pixel is skipped and bytes 1 to 3 are
        // summed.
        for (int x = 0; x < bitmapData.getWidth(); x++, srcWidth += 4) {
            int r = ((int) bitmapData.getBytes()[srcWidth + 1] & 0xFF);
            int g = ((int) bitmapData.getBytes()[srcWidth + 2] & 0xFF);
            int b = ((int) bitmapData.getBytes()[srcWidth + 3] & 0xFF);

            // A sum of 450 sets the bit normally and leaves it clear when inverted. A sum of
            // exactly 500 leaves it clear in both modes.
            boolean black = invert ? (r + g + b) > 500 : (r + g + b) < 500;

            if (black)
                memoryBuffer.setBit();

            memoryBuffer.next();
        }
    }

    private static PixelData lockArgb32(Bitmap image) {
        Bitmap argb32Image = null;
        try {
            // Any other pixel format is redrawn onto a new bitmap of format 2498570 with the same
            // resolution, so the pixel layout read by packRow is the same for every input.
            if (image.getPixelFormat() != 2498570) {
                argb32Image = new Bitmap(image.getWidth(), image.getHeight(), 2498570 );

                argb32Image.setResolution(PathHelper.getHorizontalResolution(image), PathHelper.getVerticalResolution(image));

                Graphics graphics = ImageFormatDetector.wrapStream(argb32Image);
                try {
                    graphics.drawImage(image, 0, 0);
                }
                finally {
                    if (graphics != null)
                        graphics.dispose();
                }
            } else {
                argb32Image = image;
            }

            BitmapData bitmapData = argb32Image.lockRegion(new Rectangle2(0, 0, argb32Image.getWidth(), argb32Image.getHeight()), 1, 2498570);

            // PixelData is built while the region is locked. The region is then unlocked, and the
            // temporary bitmap is disposed in the finally block, before the caller receives it.
            PixelData pixelData = new PixelData(bitmapData);
            argb32Image.unlockRegion(bitmapData);
            return pixelData;
        }
        finally {
            // Only the temporary bitmap created above is disposed; the caller's image is never
            // disposed here.
            if (argb32Image != image && argb32Image != null) {
                argb32Image.dispose();
            }
        }
    }
}
