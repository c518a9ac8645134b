package com.aspose.slides.ms.System;

/**
 * Thrown when an element does not fit the document's structure.
 */
public class SystemException2 extends com.aspose.slides.ms.convert.SystemException {
    public SystemException2(String message) {
        super(message);
    }
}
