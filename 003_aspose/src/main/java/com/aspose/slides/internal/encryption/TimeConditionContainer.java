package com.aspose.slides.internal.encryption;

/**
 * A time condition container (record type 0xF125): a condition atom and, for conditions on a
 * visual element, the element. The header instance says which list of the time node the
 * condition belongs to (1 begin, 2 end, 3 next, 4 previous, 5 end sync).
 */
public class TimeConditionContainer extends RecordList {
    protected TimeConditionContainer() {
        super(0xF125);
    }

    public TimeConditionContainer(int recInstance) {
        this();
        getHeader().setRecInstance(recInstance);
    }

    /**
     * The condition atom, or null when it is missing.
     */
    public final TimeConditionAtom getConditionAtom() {
        return (TimeConditionAtom) findChild(0xF128);
    }

    /**
     * The client visual element (0xF13C) of a condition on a visual element, or null.
     */
    public final TimeEndAtom getVisualElement() {
        return (TimeEndAtom) findChild(0xF13C);
    }
}
