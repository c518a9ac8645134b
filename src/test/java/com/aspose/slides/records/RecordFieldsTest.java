/*
 * Covers fixed-size record fields. SystemTimeRecord holds eight 2-byte little-endian fields, and
 * CropRectangle holds four 4-byte fields read as unsigned. OleFixedPoint holds a value split into
 * a signed whole part and an unsigned fraction. PersistDirectoryEntry links to its record only
 * once. bytes keeps the low byte of each int so values above 0x7F can be listed without casts, and
 * reader wraps an array in a BinaryReader over a MemoryStream.
 */
package com.aspose.slides.records;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import org.junit.jupiter.api.Test;

/** Fixed-size fields of the binary presentation records: read from bytes, written back. */
class RecordFieldsTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static BinaryReader reader(byte[] data) {
        return new BinaryReader(new MemoryStream(data, false));
    }

    @Test
    void systemTimeReadsEightLittleEndianFieldsAndWritesTheRealDayOfWeek() {
        // 2024-03-15 13:45:07.500; the stored day of week (0) is wrong and is not kept:
        // 15 March 2024 is a Friday, day 5 counting from Sunday.
        byte[] stored = bytes(0xE8, 0x07, 3, 0, 0, 0, 15, 0, 13, 0, 45, 0, 7, 0, 0xF4, 0x01);
        SystemTimeRecord time = new SystemTimeRecord();
        time.readFrom(reader(stored));

        MemoryStream out = new MemoryStream();
        time.writeTo(new CipherOutputStream(out));
        byte[] written = out.toArray();
        // Index 4 is the low byte of the third field, the day of week; setting it to 5 gives
        // exactly the bytes the writer must produce.
        stored[4] = 5;
        assertArrayEquals(stored, written);
        // The written length, 16 bytes, must equal what getSize reports.
        assertEquals(time.getSize(), written.length);
    }

    @Test
    void cropRectangleKeepsTheFullUnsignedRange() {
        // The left field, 0xFFFFFFFF, reads as 4294967295 and right, 0x80000000, as 2147483648,
        // both of which stay positive. The bytes 0x10, 0x27 give 0x2710, which is 10000.
        byte[] stored = bytes(0xFF, 0xFF, 0xFF, 0xFF, 1, 0, 0, 0, 0, 0, 0, 0x80, 0x10, 0x27, 0, 0);
        CropRectangle crop = new CropRectangle();
        crop.readFrom(reader(stored));
        assertEquals(4294967295L, crop.getLeft());
        assertEquals(1L, crop.getTop());
        assertEquals(2147483648L, crop.getRight());
        assertEquals(10000L, crop.getBottom());

        MemoryStream out = new MemoryStream();
        crop.writeTo(new CipherOutputStream(out));
        assertArrayEquals(stored, out.toArray());
    }

    @Test
    void fixedPointHasSignedWholeAndUnsignedFraction() {
        // 0x00018000 has whole part 1 and fraction 0x8000 / 0x10000 = 0.5, giving 1.5.
        assertEquals(1.5f, new OleFixedPoint(0x00018000L).getValue());
        // Whole part 0xFFFF is -1; fraction 0x8000 adds a half.
        OleFixedPoint negative = new OleFixedPoint(0xFFFF8000L);
        assertEquals(-1f, negative.getWhole());
        assertEquals(32768f, negative.getFraction());
        // The whole part -1 plus the fraction 0.5 gives -0.5.
        assertEquals(-0.5f, negative.getValue());
    }

    @Test
    void persistEntryLinksItsRecordOnlyOnce() {
        PersistDirectoryEntry entry = new PersistDirectoryEntry(7, 0x400);
        // Before any record is linked, reading the link throws SystemException.
        assertThrows(SystemException.class, entry::getReferencedRecord);
        IdentifiedRecord record = new IdentifiedRecord() {
            public long getPersistId() {
                // The persist id 7 matches the id the entry was made with.
                return 7;
            }

            public void setPersistId(long value) {
            }
        };
        entry.setReferencedRecord(record);
        assertSame(record, entry.getReferencedRecord());
        // A second link throws even when it is the same record.
        assertThrows(SystemException.class, () -> entry.setReferencedRecord(record));
    }
}
