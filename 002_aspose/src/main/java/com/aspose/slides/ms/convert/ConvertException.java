package com.aspose.slides.ms.convert;

/**
 * Thrown when a table lookup of the automaton falls outside the table.
 */
public class ConvertException extends com.aspose.slides.ms.convert.SystemException {
    public ConvertException() {
        super();
    }
}
