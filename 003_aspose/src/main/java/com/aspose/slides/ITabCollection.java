/*
 * Indexed tab stops. add takes either a Tab object or a double and an int, which match the
 * position and alignment types of ITab.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of tab items.
 */
public interface ITabCollection extends IGenericEnumerable<ITab> {
    void add(Tab tab);

    void add(double value, int value2);

    ITab get_Item(int index);

    int size();
}
