package com.aspose.slides.internal.packaging2;

/**
 * Content type of a binary data part ("application/binary").
 */
public class BinaryContentType extends ContentType {
    public BinaryContentType() {
        super("application/binary", (String) null);
    }
}
