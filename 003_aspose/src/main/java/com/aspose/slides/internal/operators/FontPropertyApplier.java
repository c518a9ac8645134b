/*
 * Handles an operator whose first operand carries text. It reads the current style state from the
 * shared source, replaces its text with a name's text or an array's first string, and writes the
 * state back.
 */
package com.aspose.slides.internal.operators;

import com.aspose.slides.Collections.Generic.List;

public class FontPropertyApplier implements OperatorHandler {

    private final com.aspose.slides.internal.layout4.StyleStateSource contextProvider;

    public FontPropertyApplier(com.aspose.slides.internal.layout4.StyleStateSource contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public void handle(Operator operator, List<com.aspose.slides.internal.cos.CosObject> operands) {
        // A null or empty operand list is ignored silently and the state is not touched.
        if (operands == null) {
            return;
        }

        if (operands.size() < 1) {
            return;
        }

        com.aspose.slides.internal.layout4.StyleState state = this.contextProvider.getState();

        com.aspose.slides.internal.cos.CosObject obj = operands.get_Item(0);

        if (com.aspose.slides.internal.runtime.RuntimeHelper.isInstanceOf(obj, com.aspose.slides.internal.cos.PdfName.class)) {
            state.setText((com.aspose.slides.internal.runtime.RuntimeHelper.castTo(obj, com.aspose.slides.internal.cos.PdfName.class)).getText());
        }

        // An array contributes only its element at index 0. Any operand that is neither a name nor
        // an array writes the state back with its text unchanged.
        if (com.aspose.slides.internal.runtime.RuntimeHelper.isInstanceOf(obj, com.aspose.slides.internal.cos.CosArray.class)) {
            state.setText((com.aspose.slides.internal.runtime.RuntimeHelper.castTo(obj, com.aspose.slides.internal.cos.CosArray.class)).getStringAt(0));
        }

        this.contextProvider.setState(state);
    }
}
