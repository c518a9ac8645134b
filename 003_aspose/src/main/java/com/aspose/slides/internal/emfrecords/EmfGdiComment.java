package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfstructures.EmrText;

/**
 * The EMR_POLYTEXTOUTW record: text outputs sharing one graphics mode and scale.
 */
public class EmfGdiComment extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The graphics mode (GM_COMPATIBLE 1, GM_ADVANCED 2). */
    private long graphicsMode;
    /** The horizontal page-to-.01mm scale. */
    private float exScale;
    /** The vertical page-to-.01mm scale. */
    private float eyScale;
    /** The number of text outputs. */
    private long stringCount;
    /** The text outputs. */
    private EmrText[] texts;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfGdiComment(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setBounds(RectL value) {
        bounds = value;
    }

    /**
     * Sets the graphics mode (GM_COMPATIBLE 1, GM_ADVANCED 2).
     */
    public final void setGraphicsMode(long value) {
        graphicsMode = value;
    }

    /**
     * Sets the horizontal page-to-.01mm scale.
     */
    public final void setExScale(float value) {
        exScale = value;
    }

    /**
     * Sets the vertical page-to-.01mm scale.
     */
    public final void setEyScale(float value) {
        eyScale = value;
    }

    /**
     * Sets the number of text outputs.
     */
    public final void setStringCount(long value) {
        stringCount = value;
    }

    /**
     * Sets the text outputs.
     */
    public final void setTexts(EmrText[] value) {
        texts = value;
    }

    /**
     * Gets the number of text outputs.
     */
    public final long getStringCount() {
        return stringCount;
    }
}
