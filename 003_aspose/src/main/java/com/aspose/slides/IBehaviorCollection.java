package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of behavior items.
 */
public interface IBehaviorCollection extends IGenericEnumerable<IBehavior> {
    int getCount();

    IBehavior get_Item(int index);
}
