/*
 * Registers a plain enumeration of timing node kinds on a Byte base type, from NotDefined at -1
 * through TimingRoot at 8. The private constructor keeps it from being instantiated.
 */
package com.aspose.slides.internal.odf;

public final class TimingNodeType extends com.aspose.slides.ms.System.EnumBase {
    static {
        register(new PlainEnumInfo(TimingNodeType.class, Byte.class) {
            {
                addConstant("NotDefined", -1L);
                addConstant("ClickEffect", 0L);
                addConstant("WithEffect", 1L);
                addConstant("AfterEffect", 2L);
                addConstant("MainSequence", 3L);
                addConstant("InteractiveSequence", 4L);
                addConstant("ClickParagraph", 5L);
                addConstant("WithGroup", 6L);
                addConstant("AfterGroup", 7L);
                addConstant("TimingRoot", 8L);
            }
        });
    }

    private TimingNodeType() {
    }
}
