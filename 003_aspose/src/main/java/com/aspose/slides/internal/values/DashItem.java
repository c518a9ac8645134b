package com.aspose.slides.internal.values;

import com.aspose.slides.internal.svgtypes.SvgLength;

/**
 * One length of a stroke-dasharray list: a dash or a gap.
 */
public class DashItem extends SvgLength {
    public DashItem(float value, int unit) {
        super(value, unit);
    }
}
