package com.aspose.slides.internal.encryption;

/**
 * An extended time node container (record type 0xF144): the time node atom, its conditions,
 * behaviours and child time nodes.
 */
public class TimeNodeSequence extends RecordList {
    public TimeNodeSequence() {
        super(0xF144);
    }
}
