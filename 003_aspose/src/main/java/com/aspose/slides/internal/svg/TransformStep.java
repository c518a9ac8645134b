package com.aspose.slides.internal.svg;

/**
 * One step of an SVG transform list: the function name (such as "translate" or "matrix") and its
 * numeric arguments in the order written.
 */
public class TransformStep {
    public String name;
    public float[] values;

    public TransformStep(String name, float[] values) {
        this.name = name;
        this.values = values;
    }
}
