package com.aspose.slides.internal.font;

import com.aspose.slides.internal.objects.GraphicsObject;

/**
 * A palette object of a metafile's object table (made by a create-palette record): its logical
 * palette, which selecting the object makes the palette bitmaps are drawn with.
 */
public class WmfPalette extends BreakArray implements GraphicsObject {

    public WmfPalette(BreakRecord[] items) {
        super(items);
    }
}
