package com.aspose.slides.internal.encryption;

/**
 * The time node's client visual element (type 0xF13C), a typed child record that the time node container
 * finds by its type; a new one is a container of child records.
 */
public class TimeEndAtom extends RecordNode {
    public TimeEndAtom() {
        super(0xF13C, true);
    }
}
