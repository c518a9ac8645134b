package com.aspose.slides.internal.encryption;

/**
 * A TimeBehaviorContainer record (type 0xF12A) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType61738 extends RecordNode {
    public RecordType61738() {
        super(0xF12A, true);
    }

    /**
     * The behavior atom, or null when the container has none.
     */
    public final RecordType61747 getAttributes() {
        return (RecordType61747) findChild(0xF133);
    }

    /**
     * The list of attribute names the behavior acts on, or null when the container has none.
     */
    public final RecordType61758 getChildList() {
        return (RecordType61758) findChild(0xF13E);
    }

    /**
     * The property list (0xF13D) of the behavior, or null when the container has none.
     */
    public final TimePropertyList getPropertyList() {
        return (TimePropertyList) findChild(0xF13D);
    }

    /**
     * The client visual element (0xF13C) naming the behavior's target, or null when the
     * container has none.
     */
    public final TimeEndAtom getConditionSource() {
        return (TimeEndAtom) findChild(0xF13C);
    }
}
