package com.aspose.slides.internal.render;

import com.aspose.slides.internal.wrappers.GraphicsContext;
import com.aspose.slides.internal.wrappers.WrapperBase;

/**
 * Base of the drawing surfaces that record the calls into a metafile instead of drawing them:
 * keeps the metafile recorded into.
 */
public abstract class RecorderBase extends GraphicsContext {
    /** The metafile the records are added to. */
    protected final WrapperBase recorder;

    protected RecorderBase(WrapperBase recorder) {
        this.recorder = recorder;
    }
}
