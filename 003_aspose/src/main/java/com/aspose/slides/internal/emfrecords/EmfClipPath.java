package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ColorRef;

/**
 * The EMR_SETTEXTCOLOR record: the text color.
 */
public class EmfClipPath extends EmfRecord {
    /** The text color. */
    private ColorRef color;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfClipPath(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the text color.
     */
    public final void setColor(ColorRef value) {
        color = value;
    }

    public final ColorRef getColor() {
        return color;
    }
}
