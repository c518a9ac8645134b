package com.aspose.slides.internal.encryption;

/**
 * The colour scheme atom (record type 0x07F0) as the record factory creates it.
 */
public class RecordType2032 extends ColorSchemeAtom {
    public RecordType2032() {
    }
}
