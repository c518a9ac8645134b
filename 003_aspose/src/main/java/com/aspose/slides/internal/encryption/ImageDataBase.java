package com.aspose.slides.internal.encryption;

/**
 * The headers and footers atom (record type 0x0FDA) as the record factory creates it.
 */
public class ImageDataBase extends HeadersFootersAtom {
    public ImageDataBase() {
    }
}
