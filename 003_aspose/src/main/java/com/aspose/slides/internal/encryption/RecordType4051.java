package com.aspose.slides.internal.encryption;

/**
 * The hyperlink atom (record type 0x0FD3) as the record factory creates it: the hyperlink
 * identifier, read like the identifier of the other external object atoms.
 */
public class RecordType4051 extends AtomHeader {
    public RecordType4051() {
        super(0x0FD3);
    }
}
