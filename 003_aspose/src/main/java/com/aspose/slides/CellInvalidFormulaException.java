package com.aspose.slides;

/**
 * Thrown when a cell formula is not valid; carries the reference of the cell.
 */
public class CellInvalidFormulaException extends com.aspose.slides.exceptions.Exception {
    private final String reference;

    public CellInvalidFormulaException(String message) {
        this(message, null);
    }

    public CellInvalidFormulaException(String message, String reference) {
        super(message);
        this.reference = reference;
    }

    /**
     * The reference of the cell or range the failure is about, or null.
     */
    public String getReference() {
        return reference;
    }
}
