package com.aspose.slides;

/**
 * Thrown when a cell reference or address is not valid; carries the reference.
 */
public class CellInvalidReferenceException extends com.aspose.slides.exceptions.Exception {
    private final String reference;

    public CellInvalidReferenceException(String message, String reference) {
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
