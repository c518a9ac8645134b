package com.aspose.slides.ms.convert.runtime.serialization;

/**
 * Describes the source or destination of a serialization: a set of state flags and an optional
 * caller-defined context object.
 */
public final class StreamingContext {
    private final int state;
    private final Object context;

    public StreamingContext(int state, Object context) {
        this.state = state;
        this.context = context;
    }

    /**
     * An independent copy of this value.
     */
    public StreamingContext copy() {
        return new StreamingContext(state, context);
    }
}
