package com.aspose.slides.internal.geometry2;

import com.aspose.slides.presetgeometry.FormatBase;

/**
 * A paragraph bullet given as its ready-made text (for example "1." or "a)"), as set on a
 * paragraph format of the preset-geometry text model.
 */
public final class TextContent extends FormatBase {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    @Override
    public FormatBase copy() {
        return new TextContent(text);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
