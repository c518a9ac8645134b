package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * How text is anchored vertically in its frame, as the byte codes of the text frame format's
 * anchoring type: -1 not defined, 0 top, 1 center, 2 bottom, 3 justified, 4 distributed.
 */
final class TextAnchorType extends EnumBase {

    static {
        register(new PlainEnumInfo(TextAnchorType.class, Byte.class) {

            {
                addConstant("NotDefined", -1L);
                addConstant("Top", 0L);
                addConstant("Center", 1L);
                addConstant("Bottom", 2L);
                addConstant("Justified", 3L);
                addConstant("Distributed", 4L);
            }
        });
    }

    private TextAnchorType() {
        super();
    }

}
