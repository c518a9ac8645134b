package com.aspose.render.layout;

/**
 * The layout context that relative lengths (percentages of a containing size) are resolved
 * against. Fixed lengths do not need it.
 */
public interface LengthContext {

    /**
     * The context with no containing area, for lengths resolved outside any layout (border and
     * padding widths, which are fixed).
     */
    LengthContext DEFAULT = new LengthContext() {
    };

    static LengthContext getDefault() {
        return DEFAULT;
    }
}
