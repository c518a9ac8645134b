package com.aspose.slides.internal.encryption;

/**
 * A 16-bit setting of the writer's shared image and pattern state; the state sets it once when it
 * is created.
 */
public class RenderContext {
    private short value;

    public RenderContext() {
    }

    public final void setValue(short value) {
        this.value = value;
    }
}
