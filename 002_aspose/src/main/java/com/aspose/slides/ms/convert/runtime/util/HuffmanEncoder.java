package com.aspose.slides.ms.convert.runtime.util;

/**
 * Base of the exceptions raised for failures outside the runtime, such as errors reported by the operating system.
 */
public class HuffmanEncoder extends com.aspose.slides.ms.convert.SystemException {
    public HuffmanEncoder() {
        super();
    }

    public HuffmanEncoder(String message) {
        super(message);
    }

    public HuffmanEncoder(String message, Throwable innerException) {
        super(message, innerException);
    }
}
