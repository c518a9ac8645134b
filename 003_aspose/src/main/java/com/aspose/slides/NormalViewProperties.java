package com.aspose.slides;

/**
 * The layout of the normal view (normalViewPr): the state of its two splitter bars and the sizes
 * of the regions they leave when restored.
 */
class NormalViewProperties
{
    private final NormalViewRestoredProperties restoredLeft = new NormalViewRestoredProperties();
    private final NormalViewRestoredProperties restoredTop = new NormalViewRestoredProperties();
    private int horizontalBarState;
    private int verticalBarState;

    NormalViewProperties()
    {
    }

    /**
     * The state of the horizontal splitter bar (0 minimized, 1 restored, 2 maximized).
     */
    final int getHorizontalBarState()
    {
        return horizontalBarState;
    }

    final void setHorizontalBarState(int value)
    {
        horizontalBarState = value;
    }

    /**
     * The state of the vertical splitter bar (0 minimized, 1 restored, 2 maximized).
     */
    final int getVerticalBarState()
    {
        return verticalBarState;
    }

    final void setVerticalBarState(int value)
    {
        verticalBarState = value;
    }

    /**
     * The size of the left (slide list) region when restored.
     */
    final NormalViewRestoredProperties getRestoredLeft()
    {
        return restoredLeft;
    }

    /**
     * The size of the top (slide) region when restored.
     */
    final NormalViewRestoredProperties getRestoredTop()
    {
        return restoredTop;
    }
}
