package com.aspose.css.prefix.css.css;

/**
 * One step of a CSS transform list, such as translateX(10px); subclasses hold the step's
 * arguments and give its CSS function text through toString.
 */
public abstract class BitState {
    private final TransformKind kind;

    protected BitState(TransformKind kind) {
        this.kind = kind;
    }

    public TransformKind getKind() {
        return this.kind;
    }
}
