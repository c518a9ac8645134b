package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.System.Nullable;

/**
 * The character properties of a character run or style level (a TextCFException): a 32-bit mask
 * saying which properties follow, then the properties in mask order. The property bytes are kept
 * as read; the font style flags are kept one flag per mask bit.
 */
public class TextCFProps extends MaskedProperties {
    private static final int FONT_STYLE = 0x00003EB7;
    private static final int FONT_REF = 0x00010000;
    private static final int FONT_SIZE = 0x00020000;
    private static final int COLOR = 0x00040000;
    private static final int POSITION = 0x00080000;
    private static final int PP10_EXT = 0x00100000;
    private static final int OLD_EA_FONT_REF = 0x00200000;
    private static final int ANSI_FONT_REF = 0x00400000;
    private static final int SYMBOL_FONT_REF = 0x00800000;
    private static final int NEW_EA_FONT_REF = 0x01000000;
    private static final int CS_FONT_REF = 0x02000000;
    private static final int PP11_EXT = 0x04000000;

    public TextCFProps() {
        super(new int[] {FONT_STYLE, FONT_REF, OLD_EA_FONT_REF, ANSI_FONT_REF, SYMBOL_FONT_REF, FONT_SIZE, COLOR,
                        POSITION, PP10_EXT, NEW_EA_FONT_REF, CS_FONT_REF, PP11_EXT},
                new int[] {2, 2, 2, 2, 2, 2, 4, 2, 4, 2, 2, 4},
                new int[] {0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
    }

    /**
     * The font of Latin text, as an index into the font collection, when given.
     */
    public final Nullable<Integer> getLatinFontRef() {
        return toNullable(getValue(FONT_REF));
    }

    public final void setLatinFontRef(Nullable<Integer> value) {
        setValue(FONT_REF, value != null && value.hasValue() ? value.getValue() : null);
    }

    /**
     * The font of East Asian text, as an index into the font collection, when given.
     */
    public final Nullable<Integer> getEastAsianFontRef() {
        return toNullable(getValue(OLD_EA_FONT_REF));
    }

    public final void setEastAsianFontRef(Nullable<Integer> value) {
        setValue(OLD_EA_FONT_REF, value != null && value.hasValue() ? value.getValue() : null);
    }

    /**
     * Sets the font of symbol text; an empty value removes it.
     */
    public final void setSymbolFontRef(Nullable<Integer> value) {
        setValue(SYMBOL_FONT_REF, value != null && value.hasValue() ? value.getValue() : null);
    }

    /**
     * Sets the superscript (positive) or subscript (negative) offset, in percent of the font size.
     */
    public final void setPosition(byte value) {
        setValue(POSITION, (int) value);
    }

    /**
     * Sets the run identifier (pp9rt, font style bits 10 to 13) that links the run to its entry in
     * the StyleTextProp9 atom of its text; the low 4 bits are kept.
     */
    public final void setBulletIndex(Nullable<Byte> value) {
        for (int bit = 0; bit < 4; bit++) {
            setFlag(0x00000400 << bit, (value.getValue() >> bit & 1) != 0);
        }
    }

    /**
     * Sets the bold, italic or underline flag.
     */
    public final void setBold(boolean value) {
        setFlag(0x00000001, value);
    }

    public final void setItalic(boolean value) {
        setFlag(0x00000002, value);
    }

    public final void setUnderline(boolean value) {
        setFlag(0x00000004, value);
    }

    /**
     * Sets the font size, in points.
     */
    public final void setFontSize(short value) {
        setValue(FONT_SIZE, value & 0xFFFF);
    }

    /**
     * Sets the text color as a color index structure (red in the lowest byte, the index byte 0xFE
     * for an RGB color).
     */
    public final void setColor(int colorIndex) {
        setValue(COLOR, colorIndex);
    }

    /**
     * The bold, italic and underline flags, each null when not given.
     */
    public final Boolean getBold() {
        return getFlag(0x00000001);
    }

    public final Boolean getItalic() {
        return getFlag(0x00000002);
    }

    public final Boolean getUnderline() {
        return getFlag(0x00000004);
    }

    /**
     * The font size in points, or null when not given.
     */
    public final Integer getFontSize() {
        return getValue(FONT_SIZE);
    }

    /**
     * The text color as a color index structure, or null when not given.
     */
    public final Integer getColor() {
        return getValue(COLOR);
    }

    /**
     * The superscript (positive) or subscript (negative) offset in percent, or null when not
     * given.
     */
    public final Byte getPosition() {
        Integer value = getValue(POSITION);
        return value == null ? null : Byte.valueOf((byte) value.intValue());
    }

    /**
     * The font of symbol text, as an index into the font collection, when given.
     */
    public final Nullable<Integer> getSymbolFontRef() {
        return toNullable(getValue(SYMBOL_FONT_REF));
    }

    private static Nullable<Integer> toNullable(Integer value) {
        return value == null ? new Nullable<Integer>() : new Nullable<Integer>(value);
    }
}
