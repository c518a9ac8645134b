package com.aspose.slides.ms.formula;

/**
 * State of content-model validation for one particle: it takes the child elements one by one
 * (evaluateStartElement returns the state that follows, or the invalid state when the element is
 * not allowed) and tells at the end whether the content was complete. Occurrences of the particle
 * are counted in occurred.
 */
abstract class ValidationState {
    private static final ValidationState INVALID = new InvalidState();

    private final ValidationStateManager manager;
    private int occurred;

    protected ValidationState(ValidationStateManager manager) {
        this.manager = manager;
    }

    /**
     * The state that rejects every element; evaluateStartElement returns it for an element that is
     * not allowed.
     */
    static ValidationState invalid() {
        return INVALID;
    }

    ValidationStateManager getManager() {
        return manager;
    }

    /**
     * How many times the particle has occurred so far.
     */
    int getOccurred() {
        return occurred;
    }

    int getOccurredInternal() {
        return occurred;
    }

    void setOccurredInternal(int value) {
        occurred = value;
    }

    /**
     * Adds the particles that may come next to result.
     */
    public abstract void collectExpected(com.aspose.slides.Collections.ArrayList result);

    /**
     * Takes a child element; returns the state for what follows it, or invalid() when the
     * element is not allowed here.
     */
    public abstract ValidationState evaluateStartElement(String name, String ns);

    /**
     * True when the content may end here.
     */
    public abstract boolean evaluateEndElement();

    /**
     * True when the particle's remaining content may be left out.
     */
    abstract boolean isEmptiable();

    /**
     * Accepts nothing and is never complete.
     */
    private static final class InvalidState extends ValidationState {
        InvalidState() {
            super(null);
        }

        @Override
        public void collectExpected(com.aspose.slides.Collections.ArrayList result) {
        }

        @Override
        public ValidationState evaluateStartElement(String name, String ns) {
            return this;
        }

        @Override
        public boolean evaluateEndElement() {
            return false;
        }

        @Override
        boolean isEmptiable() {
            return false;
        }
    }
}
