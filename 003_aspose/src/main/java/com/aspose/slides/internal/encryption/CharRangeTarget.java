package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2AFB (11003) as the record factory creates it for a shape reference of any
 * kind but 5: the visual shape or text element atom, whose two values are the first and the end
 * character of the targeted text range (-1 when the whole shape is targeted).
 */
public class CharRangeTarget extends TargetSpec {
    public CharRangeTarget() {
        super(1);
    }

    /**
     * The visual element kind: 2 a character range of the text, 6 the background, 0 the shape.
     */
    public final int getRangeType() {
        return getKind();
    }

    public final int getRangeStart() {
        return getData1();
    }

    public final int getRangeEnd() {
        return getData2();
    }

    public final void setStart(int value) {
        setData1(value);
    }

    public final void setEnd(int value) {
        setData2(value);
    }
}
