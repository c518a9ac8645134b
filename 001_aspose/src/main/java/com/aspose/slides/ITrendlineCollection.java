/*
 * Trendlines that can be counted, read by index, enumerated, and added from an int trendline type.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of trendline items.
 */
public interface ITrendlineCollection extends IGenericEnumerable<ITrendline> {
    int getCount();

    ITrendline get_Item(int index);

    int size();

    ITrendline add(int trendlineType);
}
