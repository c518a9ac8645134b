package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * One entry of a color remap table (the runtime's imaging ColorMap): pixels of the old color are
 * drawn in the new color.
 */
public final class ColorMap {
    private CaseOption oldColor = new CaseOption();
    private CaseOption newColor = new CaseOption();

    public CaseOption getOldColor() {
        return oldColor.copy();
    }

    public void setOldColor(CaseOption value) {
        oldColor = value.copy();
    }

    public CaseOption getNewColor() {
        return newColor.copy();
    }

    public void setNewColor(CaseOption value) {
        newColor = value.copy();
    }
}
