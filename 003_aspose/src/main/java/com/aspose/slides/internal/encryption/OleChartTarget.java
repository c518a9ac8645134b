package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2AFB (11003) as the record factory creates it for a shape reference with
 * kind 5: the visual shape chart element atom, whose two values are the chart element type and
 * its level (index).
 */
public class OleChartTarget extends TargetSpec {
    public OleChartTarget() {
        super(1);
    }

    /**
     * The chart element type (0 background, 1 series, 2 category, 3 point in series, 4 point in
     * category).
     */
    public final int getType() {
        return getData1();
    }

    public final void setType(int value) {
        setData1(value);
    }

    /**
     * The index of the series or category, or -1 when none is given.
     */
    public final int getLevel() {
        return getData2();
    }

    public final void setLevel(int value) {
        setData2(value);
    }
}
