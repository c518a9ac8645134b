/*
 * Expands 4-bit pixels into the target bitmap, high nibble first. decodeNibbles yields the raw
 * index for fillRaster, which writes band 0 through setSamples. For fillImage it yields the
 * PaletteTables.colors entry, and the block is written with one setRGB call.
 */
package com.aspose.slides.ms.core.drawing.decoders;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.PaletteTables;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;

@Deprecated
public class Palette4Decoder extends DecoderBase {
    public Palette4Decoder(Bitmap rasterInfo, DecoderOptions options, RasterData pixelData) {
        super(rasterInfo, options, pixelData);
    }

    @Override
    protected void fillRaster() {
        final int[] samples = decodeNibbles(false);
        getRaster().setSamples(offsetX, offsetY, width, height, 0, samples);
    }

    @Override
    protected void fillImage() {
        final int[] pixels = decodeNibbles(true);
        getImage().setRGB(offsetX, offsetY, width, height, pixels, 0, width);
    }

    private int[] decodeNibbles(boolean colorize) {
        final byte[] pixelData = readPixelBytes();
        int dataIndex = 0;
        int nibblePos = 4;
        final int[] samples = new int[width * height];


        for (int i = 0; i < samples.length; i++) {
            final int nibble = ((pixelData[dataIndex] >> nibblePos) & 0xF);
            samples[i] = colorize ? paletteEntry(nibble) : nibble;

            // With width 3, pixels 0 and 1 come from the high and low nibbles of byte 0 and pixel
            // 2 from the high nibble of byte 1. The row end then skips that byte plus rowPadding
            // and restarts at the high nibble.
            if (((i + 1) % width) == 0) {
                nibblePos = 4;
                dataIndex += rowPadding + 1;
            } else if (nibblePos == 0) {
                nibblePos = 4;
                dataIndex++;
            } else if (nibblePos == 4) {
                nibblePos = 0;
            }
        }
        return samples;
    }

    private int paletteEntry(int index) {
        // A 4-bit index is always 0 to 15, so the table is read at those positions only.
        return PaletteTables.colors[index];
    }
}
