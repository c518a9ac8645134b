package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

/**
 * Base of the formats a text part is drawn with (a picture format, a bullet format and the like);
 * copy gives an independent object of the same kind.
 */
public abstract class FormatBase implements IGenericCloneable {
    public abstract FormatBase copy();
}
