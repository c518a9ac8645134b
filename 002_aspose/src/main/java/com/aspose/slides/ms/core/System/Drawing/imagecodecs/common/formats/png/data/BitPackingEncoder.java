/*
 * Packs one byte per sample into rows of bitDepth-bit values before handing them on. readRegion
 * resets the bit state, and packRows quantizes each sample and feeds it to writeBits, which emits
 * whole bytes into a ByteStream. flushBits pads every row to a byte boundary. The packed bytes
 * reach the sink under a region whose width is the packed stride.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.data;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

class BitPackingEncoder implements ImageDataSource {
    /**
    Stream encoder which packs scan lines into bytes with variable number
    of bits per sample.
    */

    private int bitBuffer;
    /**
     * Number of pending bits held in bitBuffer, kept below 8 between calls to writeBits.
     */
    private int bitCount;
    private ByteStream output;
    /**
     * Highest input level: the palette size minus one for color type 3, otherwise 255.
     */
    private final int maxLevel;
    private final double levelScale;
    private final ImageDataSource sink;
    private final ImageHeader info;


    public BitPackingEncoder(ImageHeader info, ImageDataSource sink) {
        this.info = info;
        this.sink = sink;
        bitCount = 0;
        bitBuffer = 0;
        // Highest output level for the bit depth, e.g. 3 for depth 2.
        levelScale = (1 << (info.getBitDepth() & 0xff)) - 1;
        if (this.info.getColorType() == 3)
            maxLevel = this.info.getPalette().getSize() - 1;
        else
            maxLevel = 255 > ((0xff)) ? 255 : ((0xff));
    }

    /**
     * Writes to the stream created by readRegion, so bits can only be written during that call.
     */
    public void emitByte(byte b) {
        output.writeByte(b);
    }

    @Override
    public void readRegion(Rectangle2 region, byte[] regionOutput, Point2 offsetInRegion, Point2 validSize) {
        // A fresh stream and empty bit state for each call keep bytes from an earlier region out
        // of this one.
        output = new ByteStream();
        bitCount = 0;
        bitBuffer = 0;
        Rectangle2 packedRegion = new Rectangle2(region.getX(), region.getY(), info.computeStride(region.getWidth()), region.getHeight());

        sink.readRegion(packedRegion, packRows(region.copy(), regionOutput), offsetInRegion.copy(), validSize.copy());
    }

    @Override
    public void readRegionWithFill(Rectangle2 region, byte[] regionOutput, Point2 offsetInRegion, Point2 validSize, BackgroundFill fill) {
        throw new UnsupportedOperation();
    }

    /**
     * With maxLevel 255 and depth 2, level 128 maps to round(128 * 3 / 255) = round(1.506) = 2.
     */
    private int quantize(int level) {
        // We quantize a level index from the range 0..maxLevel to integer
        // values in the range 0..((1 << bps) - 1)).
        return (int)MathHelper.round(level * levelScale / maxLevel);
    }

    private void writeBits(int value, int bits) {
        if (bits == 0)
            throw new SystemException("Attempt to write 0 bits");

        // The pending bits are kept left-aligned in the low 24 bits of the buffer.
        bitCount += bits;
        // Example: from empty, writing 3 in 2 bits sets bitCount to 2 and puts the bits at
        // positions 23 and 22; a byte leaves once 8 bits are pending, taken from bits 23..16. Bits
        // of value above the given width are masked off.
        bitBuffer |= (value & ((1 << bits) - 1)) << ((8 * 3) - bitCount);
        while (bitCount >= 8) {
            emitByte((byte)((bitBuffer >> (8 * 2)) & 0xff));
            bitBuffer <<= 8;
            bitCount -= 8;
        }
    }

    /**
     * Adding 7 zero bits completes any partial byte of 1 to 7 pending bits and emits it; with no
     * pending bits nothing reaches 8, so an aligned row gets no extra byte. The leftover padding
     * is then discarded.
     */
    private void flushBits() {
        writeBits(0, 8 - 1);
        bitBuffer = 0;
        bitCount = 0;
    }

    private byte[] packRows(Rectangle2 region, byte[] samples) {
        for (int y = 0; y < region.getHeight(); ++y) {
            int rowOffset = y * region.getWidth();
            for (int x = 0; x < region.getWidth(); ++x) {
                int level = samples[rowOffset + x] & 0xFF;
                writeBits(quantize(level), info.getBitDepth() & 0xff);
            }
            // Each packed row ends on a byte boundary.
            flushBits();
        }
        return output.toArray();
    }
}
