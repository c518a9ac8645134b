package com.aspose.slides.internal.encryption;

/**
 * A record of a type this layer does not know (or a binary tag outside a known tag list): kept raw
 * and written back unchanged.
 */
public class RecordType5002C extends DefaultRecord {
    public RecordType5002C() {
    }
}
