/*
 * Enumerates four instruction kinds as int constants, and the static block registers each
 * constant's name with EnumBase under the same numeric value.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.EnumBase;

final class InstructionType extends EnumBase {
    public static final int UNDEFINED = 0;

    public static final int AUTO_FILL_INSTRUCTION = 1;

    public static final int ENCODING_ITEM = 2;

    public static final int PS_PROCEDURE_ITEM = 3;

    /**
     * The constructor is private, so callers use only the static constants.
     */
    private InstructionType() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(InstructionType.class, Integer.class) {
            {
                addConstant("Undefined", 0L);
                addConstant("AutoFillInstruction", 1L);
                addConstant("EncodingItem", 2L);
                addConstant("PSProcedureItem", 3L);
            }
        });
    }
}
