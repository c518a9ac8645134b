/*
 * Wraps one fixed boolean: getValue gives it to Java code, and toString gives the keyword written
 * for it in a PDF file.
 */
package com.aspose.slides.internal.cos;

/**
 * A PDF boolean, written true or false.
 */
public class PdfBoolean extends CosObject
{
    private final boolean value;

    public PdfBoolean(boolean value)
    {
        this.value = value;
    }

    public final boolean getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return value ? "true" : "false";
    }
}
