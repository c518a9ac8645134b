package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

/**
 * Base of the dash settings of a line: a preset dash style or an explicit list of dash stops.
 * copy gives an independent object of the same kind.
 */
public abstract class PresetFormat implements IGenericCloneable {
    public abstract PresetFormat copy();
}
