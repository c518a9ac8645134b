/*
 * Rebuilds an 'hdmx' table whose per-glyph widths are stored as small signed corrections to widths
 * predicted from the 'hmtx' advance widths. The 8-byte header is copied unchanged, and the device
 * records' pixel size and maximum width are read right after it. A bit stream following those
 * records then supplies one correction per glyph per record. Each output record holds the pixel
 * size, the maximum width and the glyph widths, padded to a 4-byte stride.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.opentype.HmtxTable;
import com.aspose.slides.exceptions.InvalidOperationException;

// This file provides decoding for 'hdmx' table
class HdmxTableDecoder {
    public static byte[] decodeHdmx(HmtxTable hmtx, byte[] src, int numGlyphs, int unitsPerEm) {
        TableReader2 tr = new TableReader2(src);

        // These 8 header bytes are later copied verbatim from src, so here they are only skipped.
        tr.readUInt16();  // version
        int numRecords = tr.readUInt16();
        tr.readUInt32();

        DeviceRecord[] deviceRecords = (DeviceRecord[]) com.aspose.slides.ms.System.ArrayHelper.unwrap(com.aspose.slides.ms.System.ArrayHelper.createInstance(com.aspose.slides.internal.conversion.ValueConverter.typeOf(DeviceRecord.class), com.aspose.slides.internal.conversion.ValueConverter.toUInt16(numRecords, 8)));
        for (int i = 0; i < com.aspose.slides.internal.conversion.ValueConverter.toUInt16(numRecords, 8); i++) {
            deviceRecords[i] = new DeviceRecord();
            deviceRecords[i].pixelSize = tr.readByte();
            deviceRecords[i].maxWidth = tr.readByte();
        }

        // The correction bits start right after the last device record pair read by tr.
        BitReader bitReader = new BitReader(src, true);
        bitReader.setPosition(tr.getPosition());

        int destOffset = 8;
        // Record size is numGlyphs plus the 2 leading bytes, rounded up to a multiple of 4: 5
        // glyphs give (5 + 2 + 3) & ~3 = 8 bytes.
        int stride = (com.aspose.slides.internal.conversion.ValueConverter.toInt32(numGlyphs, 8) + 2 + 4 - 1) & ~3;
        byte[] dst = new byte[destOffset + deviceRecords.length * stride];

        int dstIndex = 0;
        for (int i = 0; i < destOffset; i++) {
            dst[dstIndex++] = src[i];
        }

        for (DeviceRecord dr : deviceRecords) {
            byte ppm = dr.pixelSize;

            dst[dstIndex] = dr.pixelSize;
            dst[dstIndex + 1] = dr.maxWidth;
            dstIndex += 2;

            for (int i = 0; i < com.aspose.slides.internal.conversion.ValueConverter.toUInt16(numGlyphs, 8); i++) {
                int glyphWidth = hmtx.getAdvanceWidth(i);
                // Predicted width in 1/64 pixel units, rounded to nearest. With ppm 12, advance
                // 1000 and unitsPerEm 2048, (64*12*1000 + 1024) / 2048 = 375.5, and (375.5 + 32) /
                // 64 is about 6.37, giving a base width of 6 pixels before the correction is
                // added.
                double hgyWidth = (64.0 * com.aspose.slides.internal.conversion.ValueConverter.toDouble(ppm, 6) * com.aspose.slides.internal.conversion.ValueConverter.toDouble(glyphWidth, 8) + com.aspose.slides.internal.conversion.ValueConverter.toDouble(unitsPerEm, 8) / 2.0) / com.aspose.slides.internal.conversion.ValueConverter.toDouble(unitsPerEm, 8);
                int pixelWidth = com.aspose.slides.internal.conversion.ValueConverter.toInt32((hgyWidth + 32.0) / 64.0, 14);
                byte delta = readSignedCount(bitReader);
                dst[dstIndex + i] = (byte)(pixelWidth + delta);
            }

            // Skips past the glyph bytes and padding; together with the 2 bytes above, this
            // advances exactly one stride.
            dstIndex += stride - 2;
        }

        if (dstIndex != dst.length) {
            throw new InvalidOperationException("Incorrect length of output data in 'hdmx' decoder");
        }

        return dst;
    }

    static {
        // Registers a factory with the converter that creates DeviceRecord instances for its type.
        com.aspose.slides.internal.conversion.ValueConverter.registerActivator(DeviceRecord.class, new com.aspose.slides.internal.conversion.InstanceFactory() {
            public DeviceRecord newInstance() {
                return new DeviceRecord();
            }

            @Override
            public Object create() {
                return newInstance();
            }
        });
    }

    /**
     * Reads a unary magnitude by counting 1 bits up to the first 0. A nonzero count is followed by
     * a sign bit, where 0 means negative. Bits 1,1,0,0 give -2, bits 1,1,0,1 give 2, and a lone 0
     * gives 0.
     */
    private static byte readSignedCount(BitReader bitReader) {
        byte numBits = 0;

        while (bitReader.readBit())
            numBits++;

        if (numBits != 0) {
            if (!bitReader.readBit())
                return (byte)(numBits * -1);
        }

        return numBits;
    }

    private static class DeviceRecord extends com.aspose.slides.internal.conversion.StructBase {
        public byte pixelSize;
        public byte maxWidth;

        public DeviceRecord() {
        }

        public void copyTo(DeviceRecord __dst) {
            __dst.pixelSize = this.pixelSize;
            __dst.maxWidth = this.maxWidth;
        }

        public DeviceRecord copy() {
            DeviceRecord __copy = new DeviceRecord();
            copyTo(__copy);
            return __copy;
        }

        public Object clone() {
            return copy();
        }

        private boolean sameAs(DeviceRecord __other) {
            if (!(__other.pixelSize == this.pixelSize))
                return false;
            if (!(__other.maxWidth == this.maxWidth))
                return false;
            return true;
        }

        public boolean equals(Object __other) {
            if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(null, __other))
                return false;
            if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, __other))
                return true;
            if (!(__other instanceof DeviceRecord))
                return false;
            return sameAs((DeviceRecord)__other);
        }

        public Object Clone() {
            return this.copy();
        }

        public void CloneTo(Object StructCopyInstance) {
            copyTo((DeviceRecord)StructCopyInstance);
        }
    }
}
