/*
 * Checks that an outline node built on the before edge from a stub border length is not marked for
 * discard.
 */
package com.aspose.p6a2feef8.pafdec700;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.aspose.drawing.nodes.style.BorderLength;
import com.aspose.drawing.nodes.style.PropertyValue;
import com.aspose.render.layout.LengthContext;
import org.junit.jupiter.api.Test;

/** The discard flag of border outline nodes. */
class OutlineNodeFaultsTest {

    @Test
    void retainedOutlineIsNotDiscarded() {
        // Stub border length: it has no operands, no low or high bound, is not auto, and gives
        // 1000 in any length context.
        BorderLength retained = new BorderLength() {
            @Override
            public PropertyValue getOperand(int number) {
                return null;
            }

            @Override
            public void setOperand(int number, PropertyValue operand, boolean isMetric) {
            }

            @Override
            public PropertyValue getLow() {
                return null;
            }

            @Override
            public PropertyValue getHigh() {
                return null;
            }

            @Override
            public boolean isAuto() {
                return false;
            }

            @Override
            public int getValue(LengthContext context) {
                return 1000;
            }
        };
        // The layout context has a null argument and the last argument is null; the two flags true
        // and false are the case under test.
        OutlineNode node = new OutlineNode(new LayoutContext(null), retained, Edge.BEFORE, true, false, null);
        assertFalse(node.isDiscard());
    }
}
