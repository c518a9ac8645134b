package com.aspose.slides.internal.encryption;

/**
 * A ProgBinaryTag record (type 0x138A) as the record factory creates it; a new one is a container
 * of child records.
 */
public class RecordType5002A extends RecordNode {
    public RecordType5002A() {
        super(0x138A, true);
    }

    /**
     * The data of the tag (the child record of type 0x138B), or null when the tag has none.
     */
    public final Record getTagData() {
        return findChild(0x138B);
    }
}
