/*
 * Writes a TIFF header and one directory through ByteOrderWriter, with an ASCII tag and a SHORT
 * tag passed out of tag order. It reads the bytes back with the same class and checks the header,
 * entry order and values.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.ShortValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffAsciiValue;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import org.junit.jupiter.api.Test;

/** A TIFF header and image file directory written and read back through the tag classes. */
class ImageFileDirectoryTest {

    @Test
    void directoryIsWrittenSortedByTagWithLongValuesOutOfLineAndReadsBack() {
        ByteStream out = new ByteStream();
        ByteOrderWriter writer = new ByteOrderWriter(out);
        ImageFileDirectory.writeHeader(writer);
        TiffAsciiValue software = new TiffAsciiValue(305);
        software.setData("slides");
        ShortValue width = new ShortValue(256);
        width.setData(new int[] {640});
        ImageFileDirectory directory = new ImageFileDirectory(new TiffTag[] {software, width}, null, null);
        // The directory length is the 2-byte count, two 12-byte entries and a 4-byte
        // next-directory offset: 2 + 24 + 4 = 30.
        assertEquals(2 + 2 * 12 + 4, directory.getLength());
        // The second argument places out-of-line data just after the header and the directory. The
        // six characters of "slides" already exceed a four-byte value field.
        directory.write(writer, ImageFileDirectory.headerSize + directory.getLength(), true);

        ByteOrderWriter reader = new ByteOrderWriter(new ByteStream(out.toByteArray()));
        // 0x4949 is II, little-endian order, followed by the magic 42 and the first directory at
        // offset 8.
        assertEquals(0x4949, reader.readUInt16());
        assertEquals(42, reader.readUInt16());
        assertEquals(8, reader.readUInt32());
        assertEquals(2, reader.readUInt16());
        // Entries sit in 12-byte slots; a reader seeks to each slot, as the TIFF decoder does.
        TiffTag first = TiffTag.read(reader);
        // Entries begin at 10 (8-byte header plus the 2-byte count), so the second slot is at 22
        // and the next-directory offset at 34.
        reader.seek(10 + 12, 0);
        TiffTag second = TiffTag.read(reader);
        reader.seek(10 + 2 * 12, 0);
        // A zero next-directory offset marks this as the last directory.
        assertEquals(0, reader.readUInt32());
        // Tag 256 reads first though it was passed second, so the entries are sorted by tag
        // number.
        assertEquals(256, first.getTag());
        assertArrayEquals(new int[] {640}, ((ShortValue) first).getData());
        assertEquals(305, second.getTag());
        assertEquals("slides", ((TiffAsciiValue) second).getData());
    }
}
