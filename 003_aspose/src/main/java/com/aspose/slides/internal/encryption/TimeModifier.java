package com.aspose.slides.internal.encryption;

/**
 * The time node's color behavior container (type 0xF12C), a typed child record that the time node container
 * finds by its type; a new one is a container of child records.
 */
public class TimeModifier extends RecordNode {
    public TimeModifier() {
        super(0xF12C, true);
    }
}
