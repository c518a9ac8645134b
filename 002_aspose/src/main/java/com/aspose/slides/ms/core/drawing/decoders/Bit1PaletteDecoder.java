/*
 * Expands 1-bit pixels into the target bitmap, most significant bit first. decodeBits produces one
 * int per pixel. For fillRaster it is the raw bit, written to band 0 through setSamples. For
 * fillImage it is opaque black or white, and the whole block is written with one setRGB call.
 */
package com.aspose.slides.ms.core.drawing.decoders;

import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;

@Deprecated
public class Bit1PaletteDecoder extends DecoderBase {
    private static final int blackColor = ColorValue.fromArgb(255, 0, 0, 0).toArgb();
    private static final int whiteColor = ColorValue.fromArgb(255, 255, 255, 255).toArgb();

    Bit1PaletteDecoder(Bitmap rasterInfo, DecoderOptions options, RasterData pixelData) {
        super(rasterInfo, options, pixelData);
    }

    @Override
    protected void fillRaster() {
        int[] samples = decodeBits(false);
        getRaster().setSamples(offsetX, offsetY, width, height, 0, samples);
    }

    @Override
    protected void fillImage() {
        int[] pixels = decodeBits(true);
        getImage().setRGB(offsetX, offsetY, width, height, pixels, 0, width);
    }

    private int[] decodeBits(boolean colorize) {
        final byte[] pixelData = readPixelBytes();
        int dataIndex = 0;
        int bitPos = 7;
        // For zero width or height the array is empty, so the loop never runs and the modulo never
        // divides by zero.
        final int[] samples = new int[width * height];


        for (int i = 0; i < samples.length; i++) {
            final int bit = ((pixelData[dataIndex] >> bitPos) & 1);
            samples[i] = colorize ? bitToColor(bit) : bit;
            bitPos--;

            // The row check comes first. With width 10, byte 0 supplies pixels 0 to 7 and byte 1
            // pixels 8 and 9; rowPadding + 1 then moves past the partly used byte and the padding.
            // When width is a multiple of 8, the same +1 steps past the row's last full byte.
            if (((i + 1) % width) == 0) {
                //reset bit position to 7 for new row
                bitPos = 7;
                //skip padding bytes (also for no padding increment by 1 to advance to next row)
                dataIndex += rowPadding + 1;
            } else if (bitPos == -1) {
                //reset bit position to 7 for new byte
                bitPos = 7;
                dataIndex++;
            }
        }
        return samples;
    }

    private int bitToColor(int value) {
        return value == 0 ? blackColor : whiteColor;
    }
}
