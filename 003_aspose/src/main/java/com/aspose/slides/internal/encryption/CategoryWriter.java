package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0BDB (3035) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class CategoryWriter extends RecordNode {
    public CategoryWriter() {
        super(0x0BDB, false);
    }
}
