package com.aspose.slides.ms.formula;

/**
 * State of a particle that allows no more content: every element is rejected and the content
 * may end.
 */
class EmptyValidationState extends ValidationState {
    EmptyValidationState(ValidationStateManager manager) {
        super(manager);
    }

    @Override
    public void collectExpected(com.aspose.slides.Collections.ArrayList result) {
        // Nothing may follow.
    }

    @Override
    public ValidationState evaluateStartElement(String name, String ns) {
        return ValidationState.invalid();
    }

    @Override
    public boolean evaluateEndElement() {
        return true;
    }

    @Override
    boolean isEmptiable() {
        return true;
    }
}
