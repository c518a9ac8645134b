package com.aspose.slides.internal.encryption;

/**
 * A TimeScaleBehaviorContainer record (type 0xF130): the scale behavior atom and the common
 * behavior container.
 */
public class RecordType61744 extends RecordNode {
    public RecordType61744() {
        super(0xF130, true);
    }

    /**
     * The scale behavior atom (0xF139), or null.
     */
    public final RecordType61753 getAttributes() {
        return (RecordType61753) findChild(0xF139);
    }

    /**
     * The common behavior container (0xF12A), or null.
     */
    public final RecordType61738 getTimeNode() {
        return (RecordType61738) findChild(0xF12A);
    }
}
