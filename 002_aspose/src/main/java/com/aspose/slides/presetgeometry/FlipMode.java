/*
 * Integer flip constants, with 3 meaning both horizontal and vertical, registered with EnumBase
 * under display names.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

public final class FlipMode extends EnumBase {
    public static final int NONE = 0;
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int HORIZONTAL_AND_VERTICAL = 3;

    private FlipMode() {
    }

    static {
        // Each registered number must stay equal to the matching int constant above so that names
        // and values line up.
        EnumBase.register(new EnumBase.PlainEnumInfo(FlipMode.class, Integer.class) {{
            addConstant("None", 0L);
            addConstant("Horizontal", 1L);
            addConstant("Vertical", 2L);
            addConstant("HorizontalAndVertical", 3L);
        }});
    }
}
