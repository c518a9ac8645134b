/*
 * Enumerable collection of controls with indexed access, a count and removal of a given control
 * instance.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of control items.
 */
public interface IControlCollection extends IGenericEnumerable<IControl> {
    IControl get_Item(int index);

    void remove(IControl control);

    int size();
}
