package com.aspose.slides.internal.imaging3;

import com.aspose.slides.ms.System.IDisposable;

import java.awt.Paint;

/**
 * Base of the fills that drawing operations paint with (the runtime's drawing Brush). Each kind
 * turns itself into an AWT paint for a Graphics.
 */
public abstract class Brush implements IDisposable {
    private boolean disposed;

    /**
     * The AWT paint that fills like this brush.
     */
    public abstract Paint toPaint();

    /**
     * A copy of this brush that can be changed independently.
     */
    public abstract Object deepClone();

    /**
     * Marks the brush as released; painting with it afterwards throws.
     */
    public void dispose() {
        disposed = true;
    }

    protected final void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("the brush has been disposed");
        }
    }
}
