package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * The colors of an indexed image (the runtime's ColorPalette) and its flags: 1 when some entry
 * is not fully opaque, 2 when every entry is a gray.
 */
public final class ColorPalette {
    private final CaseOption[] entries;
    private final int flags;

    public ColorPalette(CaseOption[] entries) {
        this.entries = entries;
        int result = entries.length > 0 ? 2 : 0;
        for (CaseOption entry : entries) {
            if ((entry.getAlpha() & 255) < 255) {
                result |= 1;
            }
            if (entry.getRed() != entry.getGreen() || entry.getGreen() != entry.getBlue()) {
                result &= ~2;
            }
        }
        this.flags = result;
    }

    public CaseOption[] getEntries() {
        return entries;
    }

    public int getFlags() {
        return flags;
    }
}
