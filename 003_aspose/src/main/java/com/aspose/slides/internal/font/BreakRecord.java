package com.aspose.slides.internal.font;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * One entry of a logical palette of a metafile (a PALETTEENTRY): its color and its flag byte
 * (1 reserved, 2 explicit, 4 no-collapse).
 */
public class BreakRecord {
    private final CaseOption data;
    private final byte flag;

    public BreakRecord(CaseOption data, byte flag) {
        this.data = data;
        this.flag = flag;
    }

    /**
     * The color of the entry.
     */
    public final CaseOption getData() {
        return data;
    }

    /**
     * The flag byte of the entry.
     */
    public final byte getFlag() {
        return flag;
    }
}
