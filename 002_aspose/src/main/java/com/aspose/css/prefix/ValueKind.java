/*
 * BitState type with five values, coded 0 to 4: TOP, CENTER, BOTTOM, LEFT and RIGHT. It can serve
 * as the enumClass argument of StyleRegistry.getTypedValue.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class ValueKind extends BitState<ValueKind> {
    /**
     * Each int code is a compile-time constant that can serve as a switch case label, and the
     * ValueKind beside it wraps the same number.
     */
    public static final int zeroCode = 0;
    public static final ValueKind TOP = new ValueKind(zeroCode);
    public static final int oneCode = 1;
    public static final ValueKind CENTER = new ValueKind(oneCode);
    public static final int twoCode = 2;
    public static final ValueKind BOTTOM = new ValueKind(twoCode);
    public static final int threeCode = 3;
    public static final ValueKind LEFT = new ValueKind(threeCode);
    public static final int fourCode = 4;
    public static final ValueKind RIGHT = new ValueKind(fourCode);

    static {
        register(ValueKind.class);
    }

    public ValueKind() {
    }

    protected ValueKind(int value) {
        super(value);
    }
}
