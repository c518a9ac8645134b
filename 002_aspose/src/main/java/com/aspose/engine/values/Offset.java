package com.aspose.engine.values;

import com.aspose.render.layout.LengthContext;

/**
 * A length context for one kind of relative length (such as the horizontal or vertical position
 * of a background image) whose base is a given size; every other length resolves against the
 * parent context.
 */
public final class Offset implements LengthContext {
    private final LengthContext parent;
    private final int baseKind;
    private final int baseValue;

    public Offset(LengthContext parent, int baseKind, int baseValue) {
        this.parent = parent;
        this.baseKind = baseKind;
        this.baseValue = baseValue;
    }
}
