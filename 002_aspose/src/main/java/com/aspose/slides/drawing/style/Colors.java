package com.aspose.slides.drawing.style;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Colours the text layout uses when it draws its own marks over a page. HIGHLIGHT fills the mark
 * at a selection's anchor point; the code names it without giving its value, so it is a plain
 * choice: yellow at half alpha, the usual text highlight, which leaves the text under it readable.
 */
public final class Colors {
    public static final CaseOption HIGHLIGHT = CaseOption.fromArgb(0x80, CaseOption.getYellow());

    private Colors() {
    }
}
