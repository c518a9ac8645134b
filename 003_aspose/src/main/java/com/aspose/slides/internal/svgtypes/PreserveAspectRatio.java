package com.aspose.slides.internal.svgtypes;

/**
 * A preserveAspectRatio value. Align codes: 0 none, then 1 xMinYMin, 2 xMidYMin, 3 xMaxYMin,
 * 4 xMinYMid, 5 xMidYMid, 6 xMaxYMid, 7 xMinYMax, 8 xMidYMax, 9 xMaxYMax; slice scales to cover
 * the viewport instead of fitting into it (meet).
 */
public class PreserveAspectRatio {
    private static final String[] NAMES = { "none", "xMinYMin", "xMidYMin", "xMaxYMin", "xMinYMid",
            "xMidYMid", "xMaxYMid", "xMinYMax", "xMidYMax", "xMaxYMax" };

    private final int align;
    private final boolean slice;

    public PreserveAspectRatio(int align, boolean slice) {
        this.align = align;
        this.slice = slice;
    }

    /**
     * Reads "[defer] align [meet|slice]"; a missing or unknown value gives xMidYMid meet, the
     * SVG default.
     */
    public static PreserveAspectRatio parse(String value) {
        int align = 5;
        boolean slice = false;
        if (value != null) {
            for (String part : value.trim().split("\\s+")) {
                if ("slice".equals(part)) {
                    slice = true;
                } else if ("meet".equals(part)) {
                    slice = false;
                } else {
                    for (int i = 0; i < NAMES.length; i++) {
                        if (NAMES[i].equals(part)) {
                            align = i;
                        }
                    }
                }
            }
        }
        return new PreserveAspectRatio(align, slice);
    }

    public final int getAlign() {
        return align;
    }

    public final boolean isSlice() {
        return slice;
    }

    /**
     * The attribute text: the align name, followed by " slice" when it slices.
     */
    @Override
    public String toString() {
        return slice ? NAMES[align] + " slice" : NAMES[align];
    }
}
