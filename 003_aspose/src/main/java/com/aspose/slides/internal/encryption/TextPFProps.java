package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The paragraph properties of a paragraph run or style level (a TextPFException): a 32-bit mask
 * saying which properties follow, then the properties in mask order. The property bytes are kept
 * as read; the bullet flags and the wrap flags are kept one flag per mask bit.
 */
public class TextPFProps extends MaskedProperties {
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

    public TextPFProps() {
        super(new int[] {BULLET_FLAGS, BULLET_CHAR, BULLET_FONT, BULLET_SIZE, BULLET_COLOR, ALIGN, LINE_SPACING,
                        SPACE_BEFORE, SPACE_AFTER, LEFT_MARGIN, INDENT, DEFAULT_TAB_SIZE, TAB_STOPS, FONT_ALIGN,
                        WRAP_FLAGS, TEXT_DIRECTION},
                new int[] {2, 2, 2, 2, 4, 2, 2, 2, 2, 2, 2, 2, -1, 2, 2, 2},
                new int[] {0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 17, -1});
    }

    /**
     * The text direction (0 left to right, 1 right to left), when given.
     */
    public final com.aspose.slides.ms.System.Nullable<Integer> getTextDirection() {
        Integer value = getValue(TEXT_DIRECTION);
        return value == null ? new com.aspose.slides.ms.System.Nullable<Integer>()
                : new com.aspose.slides.ms.System.Nullable<Integer>(value);
    }

    /**
     * Whether a left margin, indent, default tab size or tab stops are given; a paragraph run may
     * not carry them.
     */
    boolean hasRestrictedProperties() {
        return (getMask() & (LEFT_MARGIN | INDENT | DEFAULT_TAB_SIZE | TAB_STOPS)) != 0;
    }

    /**
     * Whether both give the same properties with the same values.
     */
    boolean isEquivalentTo(TextPFProps other) {
        return sameAs(other);
    }
}
