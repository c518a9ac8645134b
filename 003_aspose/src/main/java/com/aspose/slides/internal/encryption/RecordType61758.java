package com.aspose.slides.internal.encryption;

/**
 * A TimeVariantList record (type 0xF13E) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType61758 extends RecordNode {
    public RecordType61758() {
        super(0xF13E, true);
    }

    /**
     * The number of entries in the list.
     */
    public final int count() {
        return getChildren().size();
    }
}
