package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x1018 (4120) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class AtomInfo extends RecordNode {
    public AtomInfo() {
        super(0x1018, false);
    }
}
