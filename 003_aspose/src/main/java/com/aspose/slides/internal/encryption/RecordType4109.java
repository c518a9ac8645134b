package com.aspose.slides.internal.encryption;

/**
 * An ExMIDIAudio record (type 0x100D) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType4109 extends RecordNode {
    public RecordType4109() {
        super(0x100D, true);
    }
}
