package com.aspose.slides.presetgeometry;

/**
 * A box of the text layout (a paragraph block, a line part, the whole text body). Each box
 * reports the extent it takes once laid out.
 */
abstract class LayoutBase {
    public abstract Extent getResult();
}
