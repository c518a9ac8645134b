package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x138A (5002) as the record factory creates it; a new one is a container of
 * child records.
 */
public class ElementReader extends RecordNode {
    public ElementReader() {
        super(0x138A, true);
    }
}
