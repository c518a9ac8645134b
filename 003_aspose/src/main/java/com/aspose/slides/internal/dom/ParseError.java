package com.aspose.slides.internal.dom;

/**
 * An error reported while a document is read or written, as a DOM error gives it: its severity
 * (1 warning, 2 error, 3 fatal error), message and type, the exception and data related to it,
 * and its location.
 */
public class ParseError {
    private final byte severity;
    private final String message;
    private final String type;
    private final Object relatedException;
    private final Object relatedData;
    private final ErrorLocation location;

    public ParseError(byte severity, String message, String type, Object relatedException, Object relatedData, ErrorLocation location) {
        this.severity = severity;
        this.message = message;
        this.type = type;
        this.relatedException = relatedException;
        this.relatedData = relatedData;
        this.location = location;
    }

    public final String getMessage() {
        return message;
    }

    public final String getType() {
        return type;
    }

    public final ErrorLocation getLocation() {
        return location;
    }
}
