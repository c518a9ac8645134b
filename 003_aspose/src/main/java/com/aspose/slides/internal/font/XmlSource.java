package com.aspose.slides.internal.font;

import com.aspose.slides.internal.imaging3.ClipRegion;

/**
 * A region object of a metafile's object table (made by a create-region record): selecting it
 * makes its region the clipping region.
 */
public class XmlSource {
    private final ClipRegion clipRegion;

    public XmlSource(ClipRegion clipRegion) {
        this.clipRegion = clipRegion;
    }

    /**
     * The region of the object.
     */
    public final ClipRegion getClipRegion() {
        return clipRegion;
    }
}
