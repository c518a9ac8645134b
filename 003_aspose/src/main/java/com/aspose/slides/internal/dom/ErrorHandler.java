package com.aspose.slides.internal.dom;

/**
 * Receives the errors found while a document is read or written; it is the "error-handler"
 * parameter of the DOM configuration.
 */
public interface ErrorHandler {
    /**
     * Called for each error; true asks the reader or writer to go on, false to stop.
     */
    boolean report(ParseError error);
}
