package com.aspose.slides.internal.encryption;

/**
 * A programmable string tag (record type 0x1389): a name string (instance 0) and a value string
 * (instance 1).
 */
public class TagEntry extends RecordNode {
    public TagEntry() {
        super(0x1389, true);
    }

    /**
     * The tag name, or null when the tag has none.
     */
    public final ListItem getName() {
        return getItem((short) 0);
    }

    /**
     * The tag value, or null when the tag has none.
     */
    public final ListItem getValue() {
        return getItem((short) 1);
    }
}
