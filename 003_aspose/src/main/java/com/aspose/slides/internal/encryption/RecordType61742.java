package com.aspose.slides.internal.encryption;

/**
 * A record of type 0xF12E (61742) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType61742 extends RecordNode {
    public RecordType61742() {
        super(0xF12E, true);
    }
}
