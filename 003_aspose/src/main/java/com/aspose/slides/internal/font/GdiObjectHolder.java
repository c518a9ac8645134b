package com.aspose.slides.internal.font;

import com.aspose.slides.internal.imaging3.GdiObject;

/**
 * An object of a metafile's object table that holds a graphics object (a brush or a font made
 * by a create record): selecting it makes that object current.
 */
public class GdiObjectHolder {
    private final GdiObject gdiObject;

    public GdiObjectHolder(GdiObject gdiObject) {
        this.gdiObject = gdiObject;
    }

    /**
     * The graphics object held.
     */
    public final GdiObject getGdiObject() {
        return gdiObject;
    }
}
