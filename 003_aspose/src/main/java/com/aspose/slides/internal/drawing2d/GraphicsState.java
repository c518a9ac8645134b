package com.aspose.slides.internal.drawing2d;

/**
 * A saved state of a Graphics (the runtime's drawing GraphicsState): its transform, clip and
 * quality settings, given back to the Graphics to restore them. Only the Graphics reads it.
 */
public final class GraphicsState {
    private final Object snapshot;

    /**
     * Wraps the snapshot the Graphics took.
     */
    public GraphicsState(Object snapshot) {
        this.snapshot = snapshot;
    }

    /**
     * The snapshot the Graphics took.
     */
    public Object getSnapshot() {
        return snapshot;
    }
}
