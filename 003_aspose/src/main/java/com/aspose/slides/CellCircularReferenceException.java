package com.aspose.slides;

/**
 * Thrown when a cell formula refers back to its own cell; carries the reference of the cell.
 */
public class CellCircularReferenceException extends com.aspose.slides.exceptions.Exception {
    private final String reference;

    public CellCircularReferenceException(String message, String reference) {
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
