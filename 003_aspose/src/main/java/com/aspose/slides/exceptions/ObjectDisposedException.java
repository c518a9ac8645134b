package com.aspose.slides.exceptions;

/**
 * Thrown when an operation is performed on an object that has been disposed or closed.
 */
public class ObjectDisposedException extends InvalidOperationException {
    private static final String DEFAULT_MESSAGE = "Cannot access a disposed object.";
    private final String objectName;

    public ObjectDisposedException(String objectName) {
        this(objectName, DEFAULT_MESSAGE);
    }

    public ObjectDisposedException(String objectName, String message) {
        super(message);
        this.objectName = objectName;
    }

    public ObjectDisposedException(String message, Throwable innerException) {
        super(message, innerException);
        this.objectName = null;
    }

    /**
     * The name of the disposed object, or an empty string when none was given.
     */
    public String getObjectName() {
        return objectName == null ? "" : objectName;
    }

    /**
     * The message, followed on a new line by "Object name: 'name'." when a name was given.
     */
    @Override
    public String getMessage() {
        String msg = super.getMessage();
        if (objectName == null || objectName.length() == 0) {
            return msg;
        }
        return msg + "\n" + "Object name: '" + objectName + "'.";
    }
}
