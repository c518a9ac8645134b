package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

import java.util.Arrays;

/**
 * The paragraph properties of a paragraph run (a TextPFException): a 32-bit mask saying which
 * properties follow, then the properties in mask order. The property bytes are kept as read.
 */
public class TextPFProps {
    private static final int BULLET_FLAGS = 0x0000000F;
    private static final int BULLET_FONT = 0x00000010;
    private static final int BULLET_COLOR = 0x00000020;
    private static final int BULLET_SIZE = 0x00000040;
    private static final int BULLET_CHAR = 0x00000080;
    private static final int LEFT_MARGIN = 0x00000100;
    private static final int INDENT = 0x00000400;
    private static final int ALIGN = 0x00000800;
    private static final int LINE_SPACING = 0x00001000;
    private static final int SPACE_BEFORE = 0x00002000;
    private static final int SPACE_AFTER = 0x00004000;
    private static final int DEFAULT_TAB_SIZE = 0x00008000;
    private static final int FONT_ALIGN = 0x00010000;
    private static final int WRAP_FLAGS = 0x000E0000;
    private static final int TAB_STOPS = 0x00100000;
    private static final int TEXT_DIRECTION = 0x00200000;

    private int mask;
    private byte[] data = new byte[0];

    /**
     * Reads the mask and the properties it names.
     */
    void readFrom(BinaryReader reader) {
        mask = reader.readInt32();
        int size = 0;
        byte[][] parts = new byte[16][];
        int count = 0;
        int[] fixed = {BULLET_FLAGS, 2, BULLET_CHAR, 2, BULLET_FONT, 2, BULLET_SIZE, 2, BULLET_COLOR, 4,
                ALIGN, 2, LINE_SPACING, 2, SPACE_BEFORE, 2, SPACE_AFTER, 2, LEFT_MARGIN, 2, INDENT, 2,
                DEFAULT_TAB_SIZE, 2};
        for (int i = 0; i < fixed.length; i += 2) {
            if ((mask & fixed[i]) != 0) {
                parts[count] = reader.readBytes(fixed[i + 1]);
                size += parts[count++].length;
            }
        }
        if ((mask & TAB_STOPS) != 0) {
            // A 16-bit count, then four bytes (position and type) per tab stop.
            byte[] countBytes = reader.readBytes(2);
            int stops = (countBytes[0] & 0xFF) | (countBytes[1] & 0xFF) << 8;
            byte[] stopBytes = reader.readBytes(stops * 4);
            parts[count] = new byte[2 + stopBytes.length];
            System.arraycopy(countBytes, 0, parts[count], 0, 2);
            System.arraycopy(stopBytes, 0, parts[count], 2, stopBytes.length);
            size += parts[count++].length;
        }
        int[] tail = {FONT_ALIGN, WRAP_FLAGS, TEXT_DIRECTION};
        for (int flag : tail) {
            if ((mask & flag) != 0) {
                parts[count] = reader.readBytes(2);
                size += parts[count++].length;
            }
        }
        data = new byte[size];
        int position = 0;
        for (int i = 0; i < count; i++) {
            System.arraycopy(parts[i], 0, data, position, parts[i].length);
            position += parts[i].length;
        }
    }

    void writeTo(ByteBufferWriter writer) {
        writer.writeInt32(mask);
        writer.writeBytes(data);
    }

    /**
     * The number of bytes writeTo writes.
     */
    int getSize() {
        return 4 + data.length;
    }

    /**
     * Whether a left margin, indent, default tab size or tab stops are given; a paragraph run may
     * not carry them.
     */
    boolean hasRestrictedProperties() {
        return (mask & (LEFT_MARGIN | INDENT | DEFAULT_TAB_SIZE | TAB_STOPS)) != 0;
    }

    /**
     * Whether both give the same properties with the same values.
     */
    boolean isEquivalentTo(TextPFProps other) {
        return other != null && mask == other.mask && Arrays.equals(data, other.data);
    }
}
