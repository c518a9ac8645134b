package com.aspose.slides.internal.encryption;

/**
 * The drawing group atom (record type 0xF006) as the record factory creates it.
 */
public class RecordType61446 extends DrawingGroupAtom {
    public RecordType61446() {
    }
}
