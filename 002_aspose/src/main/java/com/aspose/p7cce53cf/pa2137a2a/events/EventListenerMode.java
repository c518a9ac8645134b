/*
 * Names the three listener modes as int constants registered with EnumBase; EventDispatcher's
 * phase argument uses the same numbers: 0 for bubble, 1 for capture, 2 for both.
 */
package com.aspose.p7cce53cf.pa2137a2a.events;

import com.aspose.slides.ms.convert.EnumBase;

public final class EventListenerMode extends EnumBase {
    public static final int BUBBLE_ONLY = 0;
    public static final int CAPTURE_ONLY = 1;
    public static final int BOTH = 2;

    private EventListenerMode() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(EventListenerMode.class, Integer.class) {
            {
                addConstant("BubbleOnly", 0L);
                addConstant("CaptureOnly", 1L);
                addConstant("Both", 2L);
            }
        });
    }
}
