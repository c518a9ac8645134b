package com.aspose.slides.internal.imaging3;

/**
 * A graphics object selected into a metafile player's drawing state (a pen, brush or font made
 * by a create record). It is a value: saving the state stores a copy.
 */
public class GdiObject {
    public GdiObject() {
    }

    /**
     * A copy of this object.
     */
    public GdiObject copy() {
        return new GdiObject();
    }
}
