package com.aspose.slides.internal.encryption;

/**
 * The time node's set behavior container (type 0xF131), a typed child record that the time node container
 * finds by its type; a new one is a container of child records.
 */
public class TimeEffectAtom extends RecordNode {
    public TimeEffectAtom() {
        super(0xF131, true);
    }
}
