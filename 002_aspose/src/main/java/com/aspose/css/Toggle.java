/*
 * Two-state BitState flag, OFF 0 and ON 1, registered with BitState in the static block; PageSetup
 * creates its visible field with the no-argument constructor.
 */
package com.aspose.css;

import com.aspose.slides.ms.enums.BitState;

public final class Toggle extends BitState<Toggle> {
    public static final int OFF_VALUE = 0;
    public static final Toggle OFF = new Toggle(OFF_VALUE);

    public static final int ON_VALUE = 1;
    public static final Toggle ON = new Toggle(ON_VALUE);

    static {
        register(Toggle.class);
    }

    public Toggle() {
    }

    protected Toggle(int value) {
        super(value);
    }
}
