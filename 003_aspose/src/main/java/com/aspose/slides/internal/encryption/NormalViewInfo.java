package com.aspose.slides.internal.encryption;

/**
 * The normal view settings (NormalViewSetInfo container, type 0x0414) as the record factory
 * creates it: a container that holds the normal view atom.
 */
public class NormalViewInfo extends RecordNode {
    public NormalViewInfo() {
        super(0x0414, true);
    }

    /**
     * The normal view atom (type 0x0415), or null when the container has none.
     */
    public final RecordType1045 getAtom() {
        return (RecordType1045) findChild(0x0415);
    }
}
