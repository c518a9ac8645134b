package com.aspose.slides.internal.emfstructures;

import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EmrText structure of enhanced metafiles: one text output, with its reference point, option
 * flags, optional clipping rectangle, the characters and their inter-character spacing.
 */
public class EmrText {
    private final PointL reference;
    private final long options;
    private final RectL rectangle;
    private final String text;
    private final int[] dx;

    /**
     * @param reference where the text starts, in logical units
     * @param options the ETO_ option flags
     * @param rectangle the clipping or opaquing rectangle, or null when ETO_NO_RECT is set
     * @param text the characters
     * @param dx the advance of each character, or an empty array when the record has none
     */
    public EmrText(PointL reference, long options, RectL rectangle, String text, int[] dx) {
        this.reference = reference;
        this.options = options & 0xFFFFFFFFL;
        this.rectangle = rectangle;
        this.text = text;
        this.dx = dx;
    }

    public final PointL getReference() {
        return reference;
    }

    public final long getOptions() {
        return options;
    }

    public final String getText() {
        return text;
    }

    public final int[] getDx() {
        return dx;
    }
}
