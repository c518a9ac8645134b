package com.aspose.slides.internal.encryption;

/**
 * The solver container of a drawing (record type 0xF005): the connector rules of its shapes.
 * The header instance holds the number of rules.
 */
public class SolverContainer extends RecordNode {
    public SolverContainer() {
        super(0xF005, true);
    }

    /**
     * Sets the number of rules, kept in the header instance.
     */
    public final void setRuleCount(short value) {
        getHeader().setInstance(value);
    }
}
