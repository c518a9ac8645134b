package com.aspose.slides.internal.encryption;

/**
 * A TimeRotationBehaviorContainer record (type 0xF12F): the rotation behavior atom and the common
 * behavior container.
 */
public class RecordType61743 extends RecordNode {
    public RecordType61743() {
        super(0xF12F, true);
    }

    /**
     * The rotation behavior atom (0xF138), or null.
     */
    public final RecordType61752 getFlags() {
        return (RecordType61752) findChild(0xF138);
    }

    /**
     * The common behavior container (0xF12A), or null.
     */
    public final RecordType61738 getTimingGroup() {
        return (RecordType61738) findChild(0xF12A);
    }
}
