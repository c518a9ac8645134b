package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2AFB (11003) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType11003D extends TargetSpec {
    public RecordType11003D() {
        super(0);
    }
}
