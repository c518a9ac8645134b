package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

/**
 * Base of the small value objects of a shape description (widths, scalars, point pairs and the
 * like); copy gives an independent object of the same kind.
 */
public abstract class CloneableValue implements IGenericCloneable {
    public abstract CloneableValue copy();
}
