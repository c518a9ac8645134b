package com.aspose.slides.internal.encryption;

/**
 * One entry of a TimeAnimationValueList record: the time atom, the value variant and the optional
 * formula variant that follow each other among the list's children.
 */
public class AnimationValueEntry {
    private final RecordType61763 timeAtom;
    private LazyValueBase value;
    private RecordType61762C formula;

    AnimationValueEntry(RecordType61763 timeAtom) {
        this.timeAtom = timeAtom;
    }

    public final RecordType61763 getTimeAtom() {
        return timeAtom;
    }

    /**
     * The value variant, or null when the entry has none.
     */
    public final LazyValueBase getValue() {
        return value;
    }

    final void setValue(LazyValueBase value) {
        this.value = value;
    }

    /**
     * The formula variant, or null when the entry has none.
     */
    public final RecordType61762C getFormula() {
        return formula;
    }

    final void setFormula(RecordType61762C formula) {
        this.formula = formula;
    }
}
