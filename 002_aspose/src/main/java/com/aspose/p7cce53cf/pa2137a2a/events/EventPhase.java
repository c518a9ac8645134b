/*
 * Exception type carrying a single int value, which is 0, the NONE constant, when built with no
 * argument.
 */
package com.aspose.p7cce53cf.pa2137a2a.events;

import com.aspose.slides.ms.convert.SystemException;

public class EventPhase extends SystemException {
    public static final int NONE = 0;
    private final int value;

    public EventPhase() {
        this(0);
    }

    public EventPhase(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
