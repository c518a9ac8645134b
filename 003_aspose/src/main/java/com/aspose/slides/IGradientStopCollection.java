package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of gradient stop items.
 */
public interface IGradientStopCollection extends IGenericEnumerable<IGradientStop> {
    void addPresetColor(float position, int presetColor);

    /**
     * Appends a stop at the position with the theme (scheme) colour of the given index.
     */
    IGradientStop addSchemeColor(float position, int schemeColor);

    void clear();

    IGradientStop get_Item(int index);

    int size();
}
