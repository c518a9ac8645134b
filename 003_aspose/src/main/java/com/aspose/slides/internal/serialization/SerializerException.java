package com.aspose.slides.internal.serialization;

/**
 * Thrown when loading or saving a document tree fails; carries a numeric code (81 for a parse
 * error, 82 for a serialize error) besides the message.
 */
public class SerializerException extends com.aspose.slides.exceptions.Exception {
    private final int code;

    public SerializerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
