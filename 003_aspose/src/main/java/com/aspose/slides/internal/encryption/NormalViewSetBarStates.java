package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The state of a bar (the outline or the notes pane) in the normal view: restored, minimized or
 * maximized, codes 0 to 2.
 */
public final class NormalViewSetBarStates extends EnumBase {
    static {
        register(new PlainEnumInfo(NormalViewSetBarStates.class, Integer.class) {
            {
                addConstant("Restored", 0L);
                addConstant("Minimized", 1L);
                addConstant("Maximized", 2L);
            }
        });
    }

    private NormalViewSetBarStates() {
        super();
    }
}
