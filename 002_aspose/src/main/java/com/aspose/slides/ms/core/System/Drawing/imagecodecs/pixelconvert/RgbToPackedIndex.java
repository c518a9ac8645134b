package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

/**
 *  Color palette map converter.
 *  Converts 24-bit pixels to palette indices packed several to a byte.
 */
public class RgbToPackedIndex extends PackedPaletteConverter2 {

    /** The pixel bit buffer. */
    private byte bitBuffer;

    /**
     * Initializes a new instance of the converter to transform source RGB image to indexed color image.
     *
     * @param offset offset in the source buffer.
     * @param srcStrideFirstEl first pixel element index.
     * @param srcStride stride of the source.
     * @param srcColorFormat source color format.
     * @param rect source rectangle region.
     * @param destColorFormat destination color format.
     * @param destStride destination stride.
     * @param destPalette destination palette.
     * @param maxBits maximum number of bits per pixel.
     */
    public RgbToPackedIndex(
            int offset, int srcStrideFirstEl, int srcStride,
            PixelFormat srcColorFormat, Rectangle2 rect,
            PixelFormat destColorFormat, int destStride,
            Palette destPalette, int maxBits) {
        super(offset, srcStrideFirstEl, srcStride, srcColorFormat, rect.getBounds(), destColorFormat, destStride, destPalette, maxBits);
    }

    /**
     * Packs the palette indices of the source pixels into the destination buffer, line by line.
     *
     * @param srcBuffer source buffer.
     * @param offset offset in the source buffer.
     * @param top not used by this converter.
     * @param width number of pixels per line.
     * @param lineCount number of lines to process.
     * @param destBuffer destination buffer.
     * @param destOffset offset in the destination buffer.
     * @param destStride destination stride.
     * @param shortStride bit position of the first pixel in each line.
     */
    @Override
    protected void packPixels(byte[] srcBuffer, int offset, int top, int width, int lineCount, byte[] destBuffer,
            int destOffset, int destStride, int shortStride) {
        int pos = 0;
        int curIndex = 0;

        for (int y = 0; y < lineCount; ++y) {
            int puRow = offset + sourceLineSize * y;
            curIndex = y * destStride + destOffset;
            // The first byte of a line starts at shortStride. Later bytes restart at
            // fixedShortStride.
            int bitPos = shortStride;

            for (int x = 0; x < width; ++x) {
                pos = puRow;
                // Source bytes are read as B, G, R and packed with alpha 255. For example, B 1, G
                // 2, R 3 gives 0xFF030201.
                int dataB = srcBuffer[pos++] & 0xFF;
                int dataG = srcBuffer[pos++] & 0xFF;
                int dataR = srcBuffer[pos] & 0xFF;
                int argb = dataB | (dataG << 8) | (dataR << 16) | (255 << 24);
                int iclr = palette.mapColor(argb);
                // Indices above maxPaletteIndex are replaced by fallbackPixels before packing.
                if (iclr > maxIndex) {
                    iclr = fallbackIndex;
                }

                bitBuffer = (byte)(bitBuffer & 0x00ff);
                bitBuffer = (byte)(bitBuffer | (byte)(iclr << bitPos) & 0x00ff);
                // Pixels fill each byte from the high bits down. With bitPos at 4 and
                // destFormatBites 4, the first pixel lands in the high nibble and the second in
                // the low nibble; bitPos then drops to -4 and the byte is written.
                bitPos -= destChannels;
                // Ending a line always writes the partial byte with its unused low bits zero. Each
                // line therefore starts on a fresh destination byte, with bitBuffer back at zero.
                if (bitPos < 0 || x + 1 == width) {
                    // Byte full or line ended: flush it and restart at the first bit position
                    bitPos = firstShift;

                    destBuffer[curIndex++] = bitBuffer;
                    bitBuffer = 0;
                }

                // pos restarts from puRow for each pixel, and puRow steps by bytesPerPixel2.
                puRow += bytesPerPixel6;
            }
        }
    }
}
