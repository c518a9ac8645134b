package com.aspose.slides;

/**
 * Thrown when a call to a web service fails; carries the status or error code besides the
 * message.
 */
public class RestException extends com.aspose.slides.exceptions.Exception {
    private final int code;

    public RestException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * The message is the tokens that describe the error, joined with ", ".
     */
    public RestException(int code, String[] tokens) {
        this(code, tokens == null ? null : String.join(", ", tokens));
    }

    public int getCode() {
        return code;
    }
}
