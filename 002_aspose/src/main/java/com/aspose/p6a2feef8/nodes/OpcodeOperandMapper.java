/*
 * Picks one child of a composite operand by code. getOperIndex maps six hexadecimal codes to the
 * positions 0 to 5, and mapOperand returns that child of operand, ignoring the parser and
 * attributes.
 */
package com.aspose.p6a2feef8.nodes;

import com.aspose.drawing.nodes.style.PropertyValue;
import com.aspose.drawing.nodes.style.OperandMapper;
import com.aspose.drawing.nodes.style.ValueParser;

public class OpcodeOperandMapper extends OperandMapper {
    @Override
    public PropertyValue mapOperand(int code, PropertyValue operand, ValueParser operands, Attributes attributes) {
        return operand.getChildren().get_Item(getOperIndex(code));
    }

    private static int getOperIndex(int code) {
        // For example, code 0x0090 maps to index 2, so the third child is returned.
        switch (code) {
            case 0x0067:
                return 0;
            case 0x0065:
                return 1;
            case 0x0090:
                return 2;
            case 0x006a:
                return 3;
            case 0x006b:
                return 4;
            case 0x006c:
                return 5;
            default:
                return -1;
        }
    }
}
