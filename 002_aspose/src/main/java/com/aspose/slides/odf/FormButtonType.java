/*
 * Defines integer codes 0 to 4 for command button types and registers each one with EnumBase under
 * a name.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Types of command buttons.
 */
public final class FormButtonType extends EnumBase {

    /**
     Undefined button type
     */
    public static final int notDefined = 0;
    /**
     Submit button
     */
    public static final int submit = 1;
    /**
     Reset button
     */
    public static final int reset = 2;
    /**
     Push button
     */
    public static final int push = 3;
    /**
     URL button
     */
    public static final int url = 4;

    static {
        // Each addConstant pairs a name with the same number as the matching field above, with
        // Integer as the value type.
        register(new PlainEnumInfo(FormButtonType.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("tSubmit", 1L);
                addConstant("tReset", 2L);
                addConstant("tPush", 3L);
                addConstant("tUrl", 4L);
            }
        });
    }

    /**
     * Private, so the class is used only through its constants.
     */
    private FormButtonType() {}

}
