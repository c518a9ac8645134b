/*
 * Reads fill properties through the base reader: colour as a CssLength, pattern and gradient as
 * keyword objects, and opacity and scale as plain floats.
 */
package com.aspose.css.prefix;

public class FillAccessor extends BaseReader {
    public FillAccessor(NodeCursor collector) {
        super(collector);
    }

    public com.aspose.css.prefix.values.css.CssLength getFillColor() {
        return readValue(PropertyId.FILL_COLOR);
    }

    public FlexDirection getFillPattern() {
        return readObject(PropertyId.FILL_PATTERN, FlexDirection.class);
    }

    /**
     * getValue unwraps the read value, so callers get a float rather than a CssLength.
     */
    public float getFillOpacity() {
        return readValue(PropertyId.FILL_OPACITY).getValue();
    }

    public float getFillScale() {
        return readValue(PropertyId.FILL_SCALE).getValue();
    }

    public FlexWrap getFillGradient() {
        return readObject(PropertyId.FILL_GRADIENT, FlexWrap.class);
    }
}
