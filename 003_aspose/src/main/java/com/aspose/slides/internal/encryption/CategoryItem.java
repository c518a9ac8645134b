package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B09 (11017) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class CategoryItem extends RecordNode {
    public CategoryItem() {
        super(0x2B09, false);
    }
}
