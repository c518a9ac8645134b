package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

/**
 * Base of the fill and shape elements of a shape description. copy gives an independent element
 * of the same kind.
 */
public abstract class BaseElement implements IGenericCloneable {
    public abstract BaseElement copy();

    /**
     * Applies a path fill mode (0 normal, 1 to 4 the darken and lighten shades) to the element's
     * colour. Elements without a colour of their own are left as they are.
     */
    void applyMode(int mode) {
    }
}
