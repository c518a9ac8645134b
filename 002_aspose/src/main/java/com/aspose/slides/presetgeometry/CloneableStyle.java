package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

/**
 * Base of the style parts of a shape description (shape styles, effect containers); copy gives
 * an independent object of the same kind.
 */
public abstract class CloneableStyle implements IGenericCloneable {
    public abstract CloneableStyle copy();
}
