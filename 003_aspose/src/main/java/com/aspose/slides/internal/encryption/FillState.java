package com.aspose.slides.internal.encryption;

/**
 * The line style boolean properties (identifier 0x1FF): whether the line is drawn, hit-tested,
 * may carry arrowheads, and whether the pen is inset.
 */
public class FillState extends BooleanProperty {
    private static final int HIT_TEST_LINE = 2;
    private static final int LINE = 3;
    private static final int ARROWHEADS_OK = 4;
    private static final int INSET_PEN = 6;

    public FillState() {
        super(0x1FF);
    }

    public FillState(int bits) {
        super(0x1FF, bits);
    }

    /**
     * True when the inset-pen flag is set explicitly.
     */
    public final boolean isAligned() {
        return isFlagUsed(INSET_PEN);
    }

    /**
     * Marks the inset-pen flag as set explicitly (true) or not (false), keeping its value.
     */
    public final void setAligned(boolean value) {
        int useBit = 1 << (INSET_PEN + 16);
        setBits(value ? getBits() | useBit : getBits() & ~useBit);
    }

    /**
     * The inset-pen flag: the line is drawn inside the shape outline.
     */
    public final boolean isCentered() {
        return getFlag(INSET_PEN);
    }

    public final void setCentered(boolean value) {
        setFlag(INSET_PEN, value);
    }

    /**
     * Whether the shape has a line at all.
     */
    public final void setFillVisible(boolean value) {
        setFlag(LINE, value);
    }

    /**
     * Whether the line takes part in hit testing.
     */
    public final void setFlag(boolean value) {
        setFlag(HIT_TEST_LINE, value);
    }

    /**
     * Whether arrowheads may be drawn on the line.
     */
    public final void setFlagged(boolean value) {
        setFlag(ARROWHEADS_OK, value);
    }
}
