/*
 * Sequences two validation states: element starts go to first until it is finished or cannot
 * accept the name, and then to second. first is replaced by its successor after each accepted
 * start, so the instance keeps progress between calls. The end-of-element and emptiability checks
 * require first to be complete before second is consulted.
 */
package com.aspose.slides.ms.formula;

/** State that matches its first state and then its second. */
class EitherRule extends ValidationState {
    private ValidationState first;
    private ValidationState second;

    /** Initialises the instance. */
    public EitherRule(ValidationStateManager manager, ValidationState first, ValidationState second) {
        super(manager);
        this.first = first;
        this.second = second;
    }

    @Override
    public void collectExpected(com.aspose.slides.Collections.ArrayList result) {
        first.collectExpected(result);
        second.collectExpected(result);
    }

    @Override
    public ValidationState evaluateStartElement(String name, String ns) {
        ValidationState retval = first.evaluateStartElement(name, ns);
        if (retval != ValidationState.invalid()) {
            first = retval;
            // An EmptyValidationState successor means first is exhausted, so the caller moves
            // straight to second instead of this wrapper.
            return (retval instanceof EmptyValidationState) ? second : this;
        }
        // An unmatched name may skip first only when first may legally be empty; the caller then
        // receives second's result, and this wrapper is dropped.
        if (!first.isEmptiable()) {
            return ValidationState.invalid();
        }
        return second.evaluateStartElement(name, ns);
    }

    @Override
    public boolean evaluateEndElement() {
        if (first.evaluateEndElement()) {
            return second.isEmptiable();
        }
        if (!first.isEmptiable()) {
            return false;
        }
        return second.evaluateEndElement();
    }

    @Override
    boolean isEmptiable() {
        if (first.isEmptiable()) {
            return second.isEmptiable();
        }
        return false;
    }
}
