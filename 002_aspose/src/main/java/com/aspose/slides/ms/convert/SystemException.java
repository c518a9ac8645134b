/*
 * Exception base that keeps an integer error code and renders itself as class, message, inner
 * exception and stack frames.
 */
package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.lang.TypeConverter;

public class SystemException extends com.aspose.slides.exceptions.Exception {
    private static final String DEFAULT_MESSAGE = "Exception of type System.Exception was thrown.";

    public SystemException() {
        super(DEFAULT_MESSAGE);
    }

    public SystemException(String msg) {
        super(msg);
    }

    public SystemException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public SystemException(Throwable cause) {
        super(cause);
    }

    public Throwable getInnerException() {
        return getCause();
    }

    public ParameterType getType() {
        return TypeConverter.typeOf(this.getClass());
    }

    /**
     * Goes through setHResult, so a subclass overriding it sees codes set either way.
     */
    protected void setErrorCode(int code) {
        setHResult(code);
    }

    /**
     * Zero until a code is set.
     */
    int errorCode;

    protected int getHResult() {
        return errorCode;
    }

    protected void setHResult(int code) {
        errorCode = code;
    }

    @Override
    public String toString() {
        // Builds text such as "class pkg.Name: msg ---> inner", then a line "   --- End of inner
        // exception stack trace ---", then one line per frame. Class.toString adds the "class "
        // prefix, and a null or empty message drops the colon part.
        String msg = this.getMessage();
        String s;
        if (msg != null && msg.length() > 0) {
            s = this.getClass().toString() + ": " + msg;
        } else {
            s = this.getClass().toString();
        }
        if (this.getCause() != null) {
            s += " ---> " + this.getCause().toString() + ConsoleMarker.NEW_LINE + "   "
                    + "--- End of inner exception stack trace ---";
        }
        if (this.getStackTrace() != null && this.getStackTrace().length > 0) {
            for (StackTraceElement e : this.getStackTrace()) {
                s += ConsoleMarker.NEW_LINE + e.toString();
            }
        }
        return s;
    }
}
