package com.aspose.slides;

/**
 * The layout a slide follows, as the type code of its layout slide (-1 custom or none).
 */
final class SlideLayoutRef
{
    private final int index;

    SlideLayoutRef(int index)
    {
        this.index = index;
    }

    /**
     * The layout type code.
     */
    final int getIndex()
    {
        return index;
    }
}
