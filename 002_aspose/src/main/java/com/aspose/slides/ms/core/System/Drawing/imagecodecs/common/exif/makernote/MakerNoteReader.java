package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exif.makernote;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.BigEndianWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/**
 * Reads the entries of an Exif maker note laid out as a TIFF directory: a 16-bit entry count,
 * then the 12-byte entries, with value offsets counted from the start of the note.
 */
public final class MakerNoteReader {
    private MakerNoteReader() {
    }

    /**
     * The entries of the note; reversed means big-endian (Motorola) byte order, else
     * little-endian.
     */
    public static TiffTag[] read(byte[] data, boolean reversed) {
        ByteStream stream = new ByteStream(data);
        ByteOrderWriter reader = reversed ? new BigEndianWriter(stream) : new ByteOrderWriter(stream);
        int count = reader.readUInt16();
        TiffTag[] entries = new TiffTag[count];
        for (int i = 0; i < count; i++) {
            entries[i] = TiffTag.read(reader);
        }
        return entries;
    }
}
