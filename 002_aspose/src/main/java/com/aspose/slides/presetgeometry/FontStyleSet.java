package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

/**
 * The font style set of a paragraph format. The format stores its own copy, so copy gives an
 * independent set.
 */
public final class FontStyleSet implements IGenericCloneable {
    public FontStyleSet() {
    }

    public FontStyleSet copy() {
        return new FontStyleSet();
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
