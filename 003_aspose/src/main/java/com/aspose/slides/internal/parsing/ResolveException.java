package com.aspose.slides.internal.parsing;

/**
 * Thrown when a name or value cannot be resolved or converted; can be tagged with the culture
 * and the name of the type or property that was being converted.
 */
public class ResolveException extends com.aspose.slides.exceptions.Exception {
    private String cultureName;
    private String code;

    public ResolveException(String message) {
        super(message);
    }

    /**
     * The name of the type or property that was being converted.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
