package com.aspose.slides.internal.encryption;

/**
 * The time node's color behavior container (type 0xF12C), a typed child record that the time node container
 * finds by its type; a new one is a container of child records.
 */
public class TimeModifier extends RecordNode {
    public TimeModifier() {
        super(0xF12C, true);
    }

    /**
     * The color behavior atom (0xF135), or null.
     */
    public final RecordType61749 getFlags() {
        return (RecordType61749) findChild(0xF135);
    }

    /**
     * The common behavior container (0xF12A), or null.
     */
    public final RecordType61738 getCommonProperties() {
        return (RecordType61738) findChild(0xF12A);
    }
}
