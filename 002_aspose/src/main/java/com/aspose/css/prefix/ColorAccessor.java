/*
 * Reads four colour properties (fore, back, border and shadow) from a StyleRegistry and wraps each
 * stored string in a new BrushValue on every call.
 */
package com.aspose.css.prefix;

public class ColorAccessor extends BaseReader {
    public ColorAccessor(StyleRegistry registry) {
        super(registry);
    }

    /**
     * Each call builds a fresh BrushValue, so two calls never return the same object;
     * StyleRegistry's permission table limits all four colour ids to the same nine display types.
     */
    public com.aspose.css.prefix.values.css.BrushValue getForeColor() {
        return new com.aspose.css.prefix.values.css.BrushValue(readString(PropertyId.FORE_COLOR));
    }

    public com.aspose.css.prefix.values.css.BrushValue getBackColor() {
        return new com.aspose.css.prefix.values.css.BrushValue(readString(PropertyId.BACK_COLOR));
    }

    public com.aspose.css.prefix.values.css.BrushValue getBorderColor() {
        return new com.aspose.css.prefix.values.css.BrushValue(readString(PropertyId.BORDER_COLOR));
    }

    public com.aspose.css.prefix.values.css.BrushValue getShadowColor() {
        return new com.aspose.css.prefix.values.css.BrushValue(readString(PropertyId.SHADOW_COLOR));
    }
}
