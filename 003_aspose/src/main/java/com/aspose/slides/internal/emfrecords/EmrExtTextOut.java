package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfstructures.EmrText;

/**
 * The EMR_EXTTEXTOUTA and EMR_EXTTEXTOUTW records (types 83 and 84) of enhanced metafiles: a string
 * drawn with the current font, text color and background, of 8-bit or 16-bit characters.
 */
public class EmrExtTextOut extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The graphics mode that says how the scales apply (1 compatible, 2 advanced). */
    private long graphicsMode;
    /** The horizontal scale from page units to .01 millimetre units. */
    private float exScale;
    /** The vertical scale from page units to .01 millimetre units. */
    private float eyScale;
    /** The text, its position, options and spacing. */
    private EmrText text;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrExtTextOut(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setBounds(RectL value) {
        bounds = value;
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
     * Sets the text, its position, options and spacing.
     */
    public final void setText(EmrText value) {
        text = value;
    }

    public final EmrText getText() {
        return text;
    }
}
