package com.aspose.slides;

import com.aspose.slides.internal.odf.TextScale;

/**
 * Maps the normal view properties of the model to the normalViewPr element and back: the states
 * of the two splitter bars and the restored sizes of the left and top regions.
 */
class NormalViewPropertiesConverter
{
    /**
     * Bar states are coded from 1 in the element (minimized, restored, maximized) and from 0 in
     * the model; an absent state (0) leaves the model unchanged.
     */
    static void readNormalViewProperties(NormalViewProperties properties,
            com.aspose.slides.internal.odf.NormalViewProperties element)
    {
        if (element.getHorzBarState() > 0)
            properties.setHorizontalBarState(element.getHorzBarState() - 1);
        if (element.getVertBarState() > 0)
            properties.setVerticalBarState(element.getVertBarState() - 1);
        readRestored(properties.getRestoredLeft(), element.getRestoredLeft());
        readRestored(properties.getRestoredTop(), element.getRestoredTop());
    }

    static void writeNormalViewProperties(NormalViewProperties properties,
            com.aspose.slides.internal.odf.NormalViewProperties element)
    {
        element.setHorzBarState(properties.getHorizontalBarState() + 1);
        element.setVertBarState(properties.getVerticalBarState() + 1);
        writeRestored(properties.getRestoredLeft(), element.getRestoredLeft());
        writeRestored(properties.getRestoredTop(), element.getRestoredTop());
    }

    /**
     * A missing element or a size that was not read leaves the region's size unchanged.
     */
    private static void readRestored(NormalViewRestoredProperties restored, TextScale element)
    {
        if (element != null && !Float.isNaN(element.getSize()))
            restored.setDimensionSize(element.getSize());
    }

    /**
     * An element read without the region has no scale to fill; it stays without it.
     */
    private static void writeRestored(NormalViewRestoredProperties restored, TextScale element)
    {
        if (element != null)
            element.setSize(restored.getDimensionSize());
    }
}
