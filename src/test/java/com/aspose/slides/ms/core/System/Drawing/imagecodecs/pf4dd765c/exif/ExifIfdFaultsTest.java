/*
 * Serializes a default ExifIfd and follows the TIFF-style layout from the first directory, through
 * the EXIF IFD pointer entry, to the EXIF directory. There it checks that the version and
 * components entries hold their four bytes inline.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.exif;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** EXIF data serialized by ExifIfd and read back entry by entry. */
class ExifIfdFaultsTest {

    /** Returns the position of the 12-byte entry for the tag in the directory at the offset, or -1. */
    private static int findEntry(ByteBuffer data, int ifdOffset, int tag) {
        // A directory starts with a 16-bit entry count, followed by 12-byte entries: tag 2, type
        // 2, count 4, then a 4-byte value or offset. The 0xFFFF masks read the count and tag as
        // unsigned.
        int count = data.getShort(ifdOffset) & 0xFFFF;
        for (int i = 0; i < count; i++) {
            int at = ifdOffset + 2 + 12 * i;
            if ((data.getShort(at) & 0xFFFF) == tag) {
                return at;
            }
        }
        return -1;
    }

    @Test
    void defaultVersionAndComponentsAreWrittenAsFourByteCodes() {
        byte[] bytes = new ExifIfd().toBytes();
        // A leading 'M' selects big-endian; anything else is read as little-endian.
        ByteBuffer data = ByteBuffer.wrap(bytes)
                .order(bytes[0] == 'M' ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Header bytes 4 to 7 hold the offset of the first directory.
        int pointer = findEntry(data, data.getInt(4), ExifTags2.EXIF_IFD_POINTER);
        assertTrue(pointer > 0);
        // The pointer entry's value field, 8 bytes into the entry, holds the EXIF directory's
        // offset.
        int exifOffset = data.getInt(pointer + 8);

        int version = findEntry(data, exifOffset, ExifTags2.EXIF_VERSION);
        assertTrue(version > 0);
        // Type 7 stores one byte per component, so a count of 4 fits the value field and the bytes
        // sit inline.
        assertEquals(7, data.getShort(version + 2));
        assertEquals(4, data.getInt(version + 4));
        assertArrayEquals(new byte[] {'0', '2', '3', '0'}, Arrays.copyOfRange(bytes, version + 8, version + 12));

        int components = findEntry(data, exifOffset, ExifTags2.COMPONENTS_CONFIGURATION);
        assertTrue(components > 0);
        assertEquals(4, data.getInt(components + 4));
        assertArrayEquals(new byte[] {1, 2, 3, 0}, Arrays.copyOfRange(bytes, components + 8, components + 12));
    }
}
