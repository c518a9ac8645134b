package com.aspose.slides.internal.geometry;

/**
 * The bevels of an extruded shape: the emitter of the front bevel and that of the back bevel,
 * either of which may be missing.
 */
public final class BevelData {
    private final MeshEmitter front;
    private final MeshEmitter back;

    public BevelData(MeshEmitter front, MeshEmitter back) {
        this.front = front;
        this.back = back;
    }

    /** True when there is neither a front nor a back bevel. */
    public boolean isEmpty() {
        return front == null && back == null;
    }

    public MeshEmitter getFront() {
        return front;
    }

    public MeshEmitter getBack() {
        return back;
    }
}
