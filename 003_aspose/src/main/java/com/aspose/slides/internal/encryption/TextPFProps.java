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
     * Sets whether the paragraph has a bullet.
     */
    public final void setHasBullet(boolean value) {
        setFlag(0x00000001, value);
    }

    /**
     * Sets the bullet character.
     */
    public final void setBulletChar(char value) {
        setValue(BULLET_CHAR, (int) value);
    }

    /**
     * Sets the bullet font (an index into the font collection) and marks the bullet as having its
     * own font.
     */
    public final void setBulletFontRef(int fontRef) {
        setFlag(0x00000002, true);
        setValue(BULLET_FONT, fontRef & 0xFFFF);
    }

    /**
     * Sets the bullet color as a color index structure (red in the lowest byte, the index byte
     * 0xFE for an RGB color).
     */
    public final void setBulletColor(int colorIndex) {
        setFlag(0x00000004, true);
        setValue(BULLET_COLOR, colorIndex);
    }

    /**
     * Sets the bullet size in percent of the text size.
     */
    public final void setBulletSize(short percent) {
        setFlag(0x00000008, true);
        setValue(BULLET_SIZE, percent & 0xFFFF);
    }

    /**
     * Sets the alignment (0 left, 1 center, 2 right, 3 justify, 4 distributed, 5 Thai
     * distributed, 6 justify low).
     */
    public final void setAlignment(int value) {
        setValue(ALIGN, value & 0xFFFF);
    }

    /**
     * Sets the line spacing: from 0 a percentage, below 0 the negated size in master units.
     */
    public final void setLineSpacing(short value) {
        setValue(LINE_SPACING, value & 0xFFFF);
    }

    /**
     * Sets the space before the paragraph, in the same form as the line spacing.
     */
    public final void setSpaceBefore(short value) {
        setValue(SPACE_BEFORE, value & 0xFFFF);
    }

    /**
     * Sets the space after the paragraph, in the same form as the line spacing.
     */
    public final void setSpaceAfter(short value) {
        setValue(SPACE_AFTER, value & 0xFFFF);
    }

    /**
     * Sets where the wrapped lines start, in master units from the text box edge.
     */
    public final void setLeftMargin(short value) {
        setValue(LEFT_MARGIN, value & 0xFFFF);
    }

    /**
     * Sets where the first line (with its bullet) starts, in master units from the text box edge.
     */
    public final void setIndent(short value) {
        setValue(INDENT, value & 0xFFFF);
    }

    /**
     * Sets the default tab size, in master units.
     */
    public final void setDefaultTabSize(short value) {
        setValue(DEFAULT_TAB_SIZE, value & 0xFFFF);
    }

    /**
     * Sets the font alignment (0 baseline, 1 top, 2 center, 3 bottom).
     */
    public final void setFontAlign(int value) {
        setValue(FONT_ALIGN, value & 0xFFFF);
    }

    /**
     * Sets the text direction (0 left to right, 1 right to left).
     */
    public final void setTextDirection(int value) {
        setValue(TEXT_DIRECTION, value & 0xFFFF);
    }

    /**
     * Whether the paragraph has a bullet, and whether the bullet has its own font, color and
     * size; null when not given.
     */
    public final Boolean getHasBullet() {
        return getFlag(0x00000001);
    }

    public final Boolean getHasBulletFont() {
        return getFlag(0x00000002);
    }

    public final Boolean getHasBulletColor() {
        return getFlag(0x00000004);
    }

    public final Boolean getHasBulletSize() {
        return getFlag(0x00000008);
    }

    /**
     * The bullet character, or null when not given.
     */
    public final Character getBulletChar() {
        Integer value = getValue(BULLET_CHAR);
        return value == null ? null : Character.valueOf((char) value.intValue());
    }

    /**
     * The bullet font (an index into the font collection), or null when not given.
     */
    public final Integer getBulletFontRef() {
        return getValue(BULLET_FONT);
    }

    /**
     * The bullet color as a color index structure, or null when not given.
     */
    public final Integer getBulletColor() {
        return getValue(BULLET_COLOR);
    }

    /**
     * The bullet size in percent of the text size, or null when not given.
     */
    public final Short getBulletSize() {
        return toShort(getValue(BULLET_SIZE));
    }

    /**
     * The alignment (see setAlignment), or null when not given.
     */
    public final Integer getAlignment() {
        return getValue(ALIGN);
    }

    /**
     * The line spacing, the space before and the space after: from 0 a percentage, below 0 the
     * negated size in master units; null when not given.
     */
    public final Short getLineSpacing() {
        return toShort(getValue(LINE_SPACING));
    }

    public final Short getSpaceBefore() {
        return toShort(getValue(SPACE_BEFORE));
    }

    public final Short getSpaceAfter() {
        return toShort(getValue(SPACE_AFTER));
    }

    /**
     * Where the wrapped lines start, in master units from the text box edge; null when not given.
     */
    public final Short getLeftMargin() {
        return toShort(getValue(LEFT_MARGIN));
    }

    /**
     * Where the first line starts, in master units from the text box edge; null when not given.
     */
    public final Short getIndent() {
        return toShort(getValue(INDENT));
    }

    /**
     * The default tab size in master units, or null when not given.
     */
    public final Short getDefaultTabSize() {
        return toShort(getValue(DEFAULT_TAB_SIZE));
    }

    /**
     * The font alignment (0 baseline, 1 top, 2 center, 3 bottom), or null when not given.
     */
    public final Integer getFontAlign() {
        return getValue(FONT_ALIGN);
    }

    private static Short toShort(Integer value) {
        return value == null ? null : Short.valueOf((short) value.intValue());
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
