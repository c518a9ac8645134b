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

    public String getCultureName() {
        return cultureName;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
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
