package com.aspose.slides.internal.schema;

/**
 * The data of one schema validation event: the message and its severity (0 error, 1 warning),
 * as passed to a ValidationEventHandler.
 */
public class ValidationEventArgs {
    private final String message;
    private final int severity;

    public ValidationEventArgs(String message, int severity) {
        this.message = message;
        this.severity = severity;
    }

    public final String getMessage() {
        return message;
    }

}
