package com.aspose.slides;

/**
 * The size of a region of the normal view while its splitter bar is restored, in percent of the
 * window.
 */
class NormalViewRestoredProperties
{
    private float dimensionSize;

    NormalViewRestoredProperties()
    {
    }

    /**
     * The region's size in percent of the window.
     */
    final float getDimensionSize()
    {
        return dimensionSize;
    }

    final void setDimensionSize(float value)
    {
        dimensionSize = value;
    }
}
