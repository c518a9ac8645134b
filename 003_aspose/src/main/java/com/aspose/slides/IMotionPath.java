package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * Motion path object; holds the members its callers use.
 */
public interface IMotionPath extends IGenericEnumerable<IMotionCmdPath> {
    int getCount();

    IMotionCmdPath get_Item(int index);
}
