package com.aspose.opentype;

/**
 * A ParseException subtype; the inner cause must be a RuntimeException.
 */
class FontException extends ParseException {
    public FontException() { super(); }
    public FontException(String message) { super(message); }
    public FontException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
