package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FDA (4058) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class ImageDataBase extends RecordNode {
    public ImageDataBase() {
        super(0x0FDA, false);
    }
}
