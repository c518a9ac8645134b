package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * One element of a paragraph of warped text, laid out with the settings of its context.
 */
public abstract class PathElement {
    private final PathContext context;

    protected PathElement(PathContext context) {
        if (context == null)
            throw new ArgumentNullException("context");
        this.context = context;
    }

    public PathContext getContext() {
        return context;
    }

    /**
     * A copy with the same content; the context is shared, not copied.
     */
    public abstract PathElement copy();
}
