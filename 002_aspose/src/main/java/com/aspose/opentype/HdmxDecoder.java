/*
 * Rebuilds an 'hdmx' table from a compact encoded form. It reads a record count and per-record
 * pixel size and max width, then a bit stream of per-glyph corrections. It predicts each glyph's
 * pixel width from the hmtx advance width, the pixel size and unitsPerEm, and adds the decoded
 * correction. Output is an 8-byte header copied from the input, followed by one zero-padded record
 * per device.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.TypeUtil;

class HdmxDecoder
{
    public static byte[] decodeHdmx (final HmtxTable hmtx, final byte[] cf, final int numGlyphs, final int unitsPerEm)
    {
        final TableReader reader = new TableReader (cf);
        // the first and the third header fields are read past
        reader.readUInt16 ();
        // The count is masked to 16 bits, so it is always in the range 0..65535.
        final int numRecords = reader.readUInt16 ();
        reader.readUInt32 ();
        final DeviceRecord[] records = new DeviceRecord[numRecords & 0xFFFF];
        for (int i = 0; i < (numRecords & 0xFFFF); ++i)
        {
            records[i] = new DeviceRecord ();
            records[i].pixelSize = reader.readByte ();
            records[i].maxWidth = reader.readByte ();
        }
        // The bit reader is placed just after the last two-byte record, so the corrections follow
        // the records directly.
        final BitReader bits = new BitReader (cf, true);
        bits.seek (reader.getPosition ());
        final int headerSize = 8;
        // Two bytes plus one width per glyph, rounded up to a multiple of 4. For example, 5 glyphs
        // gives 5 + 2 + 3 = 10, which becomes 8 after & ~3. That value is too small for 7 bytes,
        // but 6 glyphs gives 11 & ~3 = 8.
        final int recordSize = ((numGlyphs & 0xFFFF) + 2 + 4 - 1) & ~3;
        final byte[] result = new byte[headerSize + Array.wrap (records).length () * recordSize];
        int pos = 0;
        // The first 8 bytes are copied from the encoded input unchanged and used as the output
        // header.
        while (pos < headerSize)
        {
            result[pos] = cf[pos];
            ++pos;
        }
        // pos ends up on the first glyph slot after the two record bytes are written, and the loop
        // writes at pos + n.
        for (final DeviceRecord record : records)
        {
            result[pos] = record.pixelSize;
            result[++pos] = record.maxWidth;
            ++pos;
            for (int n = 0; n < (numGlyphs & 0xFFFF); ++n)
            {
                // Each width is worked out in 1/64 pixel units and then rounded to whole pixels.
                // For example, ppem 12, advance 1000 and unitsPerEm 2048 give scaled 768000 and
                // pxW (768000 + 1024) / 2048 = 375.5. iPxW is then (375.5 + 32) / 64 = 6.37, which
                // truncates to 6.
                final double scaled = 64.0 * ((int)record.pixelSize & 0xFF) * (hmtx.getAdvanceWidth (n) & 0xFFFF);
                final double pxW = (scaled + (unitsPerEm & 0xFFFF) / 2.0) / (unitsPerEm & 0xFFFF);
                final int iPxW = (int)((pxW + 32.0) / 64.0);
                // The decoded signed correction is added, and the sum is stored as a byte.
                result[n + pos] = (byte)(iPxW + readDelta (bits));
            }
            // pos already moved past the two record bytes, so only recordSize - 2 is added to
            // reach the next record, past any padding.
            pos += recordSize - 2;
        }
        // The final position must match the output size computed earlier, otherwise the data is
        // rejected.
        if (pos != Array.wrap (result).length ())
        {
            throw new ImageOutputException ("Incorrect length of output data in 'hdmx' decoder");
        }
        return result;
    }

    /**
     * Reads a count of 1 bits that ends with a 0 bit. A nonzero count is followed by a sign bit,
     * where 0 means negative. So "0" gives 0, "1 1 0 1" gives +2 and "1 1 0 0" gives -2.
     */
    private static byte readDelta (final BitReader reader)
    {
        byte bit = 0;
        while (reader.readBit ())
        {
            ++bit;
        }
        if (bit != 0)
        {
            if (!reader.readBit ())
            {
                bit *= -1;
            }
        }
        return bit;
    }

    /**
     * A two-byte device record (pixel size, max width) with value equality over both fields.
     */
    private static class DeviceRecord extends Struct
    {
        /**
         * 2 bytes per record: pixelSize then maxWidth.
         */
        public static final int RECORD_SIZE = 2;

        public byte pixelSize;

        public byte maxWidth;

        public DeviceRecord ()
        {
        }

        public void copyTo (final DeviceRecord target)
        {
            target.pixelSize = this.pixelSize;
            target.maxWidth = this.maxWidth;
        }

        public DeviceRecord copy ()
        {
            final DeviceRecord result = new DeviceRecord ();
            this.copyTo (result);
            return result;
        }

        @Override
        public Object clone ()
        {
            return this.copy ();
        }

        private boolean matchesFields (final DeviceRecord value)
        {
            return value.pixelSize == this.pixelSize && value.maxWidth == this.maxWidth;
        }

        @Override
        public boolean equals (final Object obj)
        {
            if (TypeUtil.referenceEquals (null, obj))
            {
                return false;
            }
            if (TypeUtil.referenceEquals (this, obj))
            {
                return true;
            }
            if (!(obj instanceof DeviceRecord))
            {
                return false;
            }
            return this.matchesFields ((DeviceRecord)obj);
        }

        /**
         * value1 must be non-null; a null value2 gives false.
         */
        public static boolean areEqual (final DeviceRecord value1, final DeviceRecord value2)
        {
            return value1.equals (value2);
        }

        @Override
        public Object Clone()
        {
            return this.copy ();
        }

        @Override
        public void CloneTo(final Object deviceRecord)
        {
            this.copyTo ((DeviceRecord)deviceRecord);
        }
    }
}
