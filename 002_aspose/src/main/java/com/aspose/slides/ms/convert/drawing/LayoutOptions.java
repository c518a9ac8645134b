package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.internal.imaging3.StringFormat;

/**
 * Text layout settings of the convert drawing layer: a StringFormat whose format flags are read
 * through named views (0x1 right to left, 0x2 vertical, 0x4 fit black box, 0x800 measure
 * trailing spaces, 0x1000 no wrap, 0x2000 line limit, 0x4000 no clip).
 */
public class LayoutOptions extends StringFormat {
    public static final int RIGHT_TO_LEFT = 0x0001;
    public static final int VERTICAL = 0x0002;
    public static final int FIT_BLACK_BOX = 0x0004;
    public static final int MEASURE_TRAILING_SPACES = 0x0800;
    public static final int NO_WRAP = 0x1000;
    public static final int LINE_LIMIT = 0x2000;
    public static final int NO_CLIP = 0x4000;

    public LayoutOptions() {
    }

    public LayoutOptions(int flags) {
        super(flags);
    }

    /**
     * The flags of a generic default format: none set.
     */
    public static int getDefaultFlags() {
        return 0;
    }

    public int getFlags() {
        return getFormatFlags();
    }

    public void setFlags(int value) {
        setFormatFlags(value);
    }

    private boolean has(int flag) {
        return (getFormatFlags() & flag) != 0;
    }

    /**
     * Right-to-left reading order.
     */
    public boolean isReversed() {
        return has(RIGHT_TO_LEFT);
    }

    public boolean isVertical() {
        return has(VERTICAL);
    }

    /**
     * Vertical lines laid out right to left.
     */
    public boolean isFlipped() {
        return has(VERTICAL) && has(RIGHT_TO_LEFT);
    }

    /**
     * Typographic layout: no padding is added around the text.
     */
    public boolean isGridFitted() {
        return has(FIT_BLACK_BOX);
    }

    /**
     * Trailing spaces count in the measured width.
     */
    public boolean isMeasured() {
        return has(MEASURE_TRAILING_SPACES);
    }

    public boolean isTrimSpaces() {
        return !has(MEASURE_TRAILING_SPACES);
    }

    public boolean isWordWrap() {
        return !has(NO_WRAP);
    }

    /**
     * Each paragraph makes one line: text is broken only at line breaks.
     */
    public boolean isLineBreakEnabled() {
        return has(NO_WRAP);
    }

    /**
     * Only whole lines are laid out; a line that does not fit is dropped.
     */
    public boolean isStrictWidth() {
        return has(LINE_LIMIT);
    }

    /**
     * Text outside the layout box is clipped.
     */
    public boolean isOverflowHidden() {
        return !has(NO_CLIP);
    }
}
