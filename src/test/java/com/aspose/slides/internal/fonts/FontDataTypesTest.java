/*
 * Checks the big-endian number readers and writers used for OpenType tables. reader builds a
 * BinaryReader over a fixed byte array, and each test reads values in sequence from it, so the
 * byte order in the array fixes which value each call gets. Writer tests collect BinaryWriter
 * output in a MemoryStream and compare the bytes.
 */
package com.aspose.slides.internal.fonts;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import org.junit.jupiter.api.Test;

/** The big-endian data types of OpenType tables: F2DOT14, Fixed, uint32, LONGDATETIME. */
class FontDataTypesTest {

    /**
     * The values are given as ints so that 0xFF and 0x80 need no casts; each is cut to its low
     * byte.
     */
    private static BinaryReader reader(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        final MemoryStream stream = new MemoryStream(data, false);
        // BinaryReader takes a FontFile, so an anonymous one hands out the memory stream, reports
        // that it does not own it, and returns itself from copy.
        return new BinaryReader(new FontFile() {
            public FontSource getStream() {
                return stream;
            }

            public boolean isStreamOwner() {
                return false;
            }

            public FontFile copy() {
                return this;
            }
        });
    }

    @Test
    void f2Dot14MatchesTheSpecificationExamples() {
        // Two bytes per value: 0x7FFF is 32767/16384 = 1.999939, 0x7000 is 1 + 0.75, 0x0001 is
        // 1/16384, 0xFFFF is -1/16384, and 0x8000 is -2.
        BinaryReader r = reader(0x7F, 0xFF, 0x70, 0x00, 0x00, 0x01, 0xFF, 0xFF, 0x80, 0x00);
        assertEquals(1.999939, r.readF2Dot14(), 1e-6);
        assertEquals(1.75, r.readF2Dot14());
        assertEquals(0.000061, r.readF2Dot14(), 1e-6);
        assertEquals(-0.000061, r.readF2Dot14(), 1e-6);
        assertEquals(-2.0, r.readF2Dot14());
    }

    @Test
    void fixedAndUnsignedValues() {
        // post.italicAngle -12.5 is 0xFFF38000; 0xFFFFFFFF is the largest uint32.
        BinaryReader r = reader(0xFF, 0xF3, 0x80, 0x00, 0xFF, 0xFF, 0xFF, 0xFF, 0x12, 0x34);
        // readSingle reads a 16.16 Fixed: 0xFFF3 is -13 and 0x8000/65536 is 0.5, so -13 + 0.5 =
        // -12.5.
        assertEquals(-12.5f, r.readSingle());
        // A long result keeps values above Integer.MAX_VALUE positive.
        assertEquals(4294967295L, r.readUInt32());
        assertEquals(0x1234, r.readUInt16());
        // All 10 bytes have been read, so a further two-byte read reaches the end of the stream.
        assertThrows(EndOfStreamException.class, r::readUInt16);
    }

    @Test
    void longDateTimeCountsSecondsFrom1904() {
        // 2000-01-01 is 96 years of 365 days plus 24 leap days after 1904-01-01:
        // 35064 days * 86400 = 3029529600 = 0xB492F400.
        DateTime t = reader(0, 0, 0, 0, 0xB4, 0x92, 0xF4, 0x00).readDateTime(false);
        // The eight bytes form one big-endian 64-bit seconds count, decoded back into a calendar
        // date.
        assertEquals(2000, t.getYear());
        assertEquals(1, t.getMonth());
        assertEquals(1, t.getDay());

        MemoryStream out = new MemoryStream();
        BinaryWriter w = new BinaryWriter(out);
        // Writing the same date must produce the same 8 bytes, so reading and writing use the same
        // 1904 origin.
        w.writeDateTime(new DateTime(2000, 1, 1));
        assertArrayEquals(new byte[] {0, 0, 0, 0, (byte) 0xB4, (byte) 0x92, (byte) 0xF4, 0}, out.toArray());
    }

    @Test
    void writerPutsFixedPointValuesBigEndian() {
        MemoryStream out = new MemoryStream();
        BinaryWriter w = new BinaryWriter(out);
        w.writeF2Dot14(1.75);   // 0x7000
        w.writeF2Dot14(-2.0);   // 0x8000
        w.writeSingle(1.5f);    // 0x00018000
        // The long argument lets a value above Integer.MAX_VALUE be passed; 4 bytes are expected
        // for it.
        w.writeUInt32(0xFFFFFFFEL);
        // 2 + 2 + 4 + 4 = 12 bytes, in call order, each value most significant byte first.
        assertArrayEquals(new byte[] {0x70, 0, (byte) 0x80, 0, 0, 1, (byte) 0x80, 0,
                (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE}, out.toArray());
    }
}
