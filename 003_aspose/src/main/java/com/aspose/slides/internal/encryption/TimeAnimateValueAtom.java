package com.aspose.slides.internal.encryption;

/**
 * The time node's command behavior container (type 0xF132), a typed child record that the time node container
 * finds by its type; a new one is a container of child records.
 */
public class TimeAnimateValueAtom extends RecordNode {
    public TimeAnimateValueAtom() {
        super(0xF132, true);
    }
}
