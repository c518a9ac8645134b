package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.convert.DecimalValue;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Creates the validation state of each particle kind and keeps what the states report while
 * validating: the element matched last and how the content of a wildcard match is processed.
 */
class ValidationStateManager {
    /**
     * The element particle matched last.
     */
    SchemaElement currentElement;
    private int processContents;

    /**
     * Sets how the content of the element matched by a wildcard is processed.
     */
    void setProcessContents(int value) {
        processContents = value;
    }

    /**
     * A fresh state for the particle.
     */
    ValidationState create(SchemaParticle particle) {
        if (particle instanceof SchemaElement) {
            return new ElementState((SchemaElement) particle, this);
        }

        if (particle instanceof SchemaAny) {
            return new NameRule((SchemaAny) particle, this);
        }

        if (particle instanceof SchemaChoice) {
            return new GroupRule((SchemaChoice) particle, this);
        }

        if (particle instanceof SchemaAll) {
            return new FilteredRuleSet((SchemaAll) particle, this);
        }

        if (particle == SchemaParticle.getEmpty()) {
            return new EmptyValidationState(this);
        }

        return ValidationState.invalid();
    }

    /**
     * The state that matches first and then second.
     */
    ValidationState makeSequence(ValidationState first, ValidationState second) {
        return new EitherRule(this, first, second);
    }

    /**
     * State of an element particle: matches child elements of its qualified name up to
     * maxOccurs times.
     */
    private static final class ElementState extends ValidationState {
        private final SchemaElement element;

        ElementState(SchemaElement element, ValidationStateManager manager) {
            super(manager);
            this.element = element;
        }

        @Override
        public void collectExpected(com.aspose.slides.Collections.ArrayList result) {
            result.addItem(element);
        }

        @Override
        public ValidationState evaluateStartElement(String name, String ns) {
            if (!StringHelper.areEqual(element.getQualifiedName().getName(), name)
                    || !StringHelper.areEqual(element.getQualifiedName().getNamespace(), ns)) {
                return ValidationState.invalid();
            }

            setOccurredInternal(getOccurredInternal() + 1);
            getManager().currentElement = element;
            if (DecimalValue.isGreater(DecimalValue.fromInt(getOccurred()), element.getValidatedMaxOccurs())) {
                return ValidationState.invalid();
            }

            if (DecimalValue.isEqual(DecimalValue.fromInt(getOccurred()), element.getValidatedMaxOccurs())) {
                return getManager().create(SchemaParticle.getEmpty());
            }

            return this;
        }

        @Override
        public boolean evaluateEndElement() {
            return isEmptiable();
        }

        @Override
        boolean isEmptiable() {
            return DecimalValue.isLessOrEqual(element.getValidatedMinOccurs(), DecimalValue.fromInt(getOccurred()));
        }
    }
}
