package com.aspose.slides;

import com.aspose.slides.Collections.ICollection;

/**
 * A collection of adjust value items.
 */
public interface IAdjustValueCollection extends ICollection<IAdjustValue> {
    /**
     * The adjust value at the given index, from 0.
     */
    IAdjustValue get_Item(int index);
}
