package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.objects.Payload;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

import java.nio.charset.StandardCharsets;

/**
 * Reads the LogFont structure of a create-font record: five signed 32-bit values, eight bytes and
 * a face name of 32 UTF-16LE characters (ended by the first NUL).
 */
public class PayloadReader {
    public Payload read(BinaryReader reader) {
        int height = reader.readInt32();
        int width = reader.readInt32();
        int escapement = reader.readInt32();
        int orientation = reader.readInt32();
        int weight = reader.readInt32();
        byte[] flags = reader.readBytes(8);
        String faceName = readName(reader, 32);
        return create(reader, height, width, escapement, orientation, weight, flags, faceName);
    }

    /**
     * Makes the font from the LogFont fields; the reader of the extended form reads its names here.
     */
    protected Payload create(BinaryReader reader, int height, int width, int escapement,
            int orientation, int weight, byte[] flags, String faceName) {
        return new Payload(height, width, escapement, orientation, weight, flags, faceName, null, null,
                null);
    }

    /**
     * Reads a fixed field of the given number of UTF-16LE characters and keeps the part before the
     * first NUL.
     */
    protected static String readName(BinaryReader reader, int chars) {
        String name = new String(reader.readBytes(chars * 2), StandardCharsets.UTF_16LE);
        int end = name.indexOf('\0');
        return end < 0 ? name : name.substring(0, end);
    }
}
