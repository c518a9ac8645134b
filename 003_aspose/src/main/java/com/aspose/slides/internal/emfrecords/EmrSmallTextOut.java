package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_SMALLTEXTOUT record (type 108) of enhanced metafiles: a string drawn at a point, with an
 * optional clipping rectangle and characters of 8 or 16 bits.
 */
public class EmrSmallTextOut extends EmfRecord {
    /** The reference point of the string in logical units. */
    private PointL reference;
    /** The number of characters. */
    private long charCount;
    /** The text output options (ETO_ flags). */
    private long options;
    /** The graphics mode (1 compatible, 2 advanced). */
    private long graphicsMode;
    /** The horizontal scale from page units to .01 millimetre units. */
    private float exScale;
    /** The vertical scale from page units to .01 millimetre units. */
    private float eyScale;
    /** The clipping or opaquing rectangle, or null when the options have ETO_NO_RECT. */
    private RectL bounds;
    /** The string. */
    private String text;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSmallTextOut(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the reference point of the string.
     */
    public final void setReference(PointL value) {
        reference = value;
    }

    /**
     * Sets the number of characters.
     */
    public final void setCharCount(long value) {
        charCount = value;
    }

    /**
     * Sets the text output options.
     */
    public final void setOptions(long value) {
        options = value;
    }

    /**
     * Sets the graphics mode.
     */
    public final void setGraphicsMode(long value) {
        graphicsMode = value;
    }

    /**
     * Sets the horizontal scale.
     */
    public final void setExScale(float value) {
        exScale = value;
    }

    /**
     * Sets the vertical scale.
     */
    public final void setEyScale(float value) {
        eyScale = value;
    }

    /**
     * Sets the clipping or opaquing rectangle.
     */
    public final void setBounds(RectL value) {
        bounds = value;
    }

    /**
     * Sets the string.
     */
    public final void setText(String value) {
        text = value;
    }
}
