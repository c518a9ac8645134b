package com.aspose.slides.internal.encryption;

/**
 * A ProgStringTag record (type 0x1389) as the record factory creates it; a new one is a container
 * of child records.
 */
public class RecordType5001 extends RecordNode {
    public RecordType5001() {
        super(0x1389, true);
    }

    /**
     * The tag name (the string of instance 0), or null when the tag has none.
     */
    public final ListItem getName() {
        return getItem((short) 0);
    }

    /**
     * The tag value (the string of instance 1), or null when the tag has none.
     */
    public final ListItem getValue() {
        return getItem((short) 1);
    }
}
