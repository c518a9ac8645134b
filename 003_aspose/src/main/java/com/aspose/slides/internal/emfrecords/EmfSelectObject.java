package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ColorRef;

/**
 * The EMR_SETBKCOLOR record: the background color.
 */
public class EmfSelectObject extends EmfRecord {
    /** The background color. */
    private ColorRef color;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfSelectObject(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the background color.
     */
    public final void setColor(ColorRef value) {
        color = value;
    }

    public final ColorRef getColor() {
        return color;
    }
}
