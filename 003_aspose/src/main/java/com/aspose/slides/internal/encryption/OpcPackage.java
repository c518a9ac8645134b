package com.aspose.slides.internal.encryption;

/**
 * An EndDocument record (type 0x03EA) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class OpcPackage extends RecordNode {
    public OpcPackage() {
        super(0x03EA, false);
    }
}
