package com.aspose.slides.drawing.style;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Colours the text layout uses when it draws its own marks over a page. HIGHLIGHT fills the mark
 * at a selection's anchor point and OUTLINE strokes the box of a layout node. The code names them
 * without giving their values, so they are plain choices: yellow at half alpha, the usual text
 * highlight, which leaves the text under it readable, and opaque red for outlines.
 */
public final class Colors {
    public static final CaseOption HIGHLIGHT = CaseOption.fromArgb(0x80, CaseOption.getYellow());

    public static final CaseOption OUTLINE = CaseOption.fromArgb(0xFFFF0000);

    private Colors() {
    }
}
