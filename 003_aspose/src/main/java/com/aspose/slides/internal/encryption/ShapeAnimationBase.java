package com.aspose.slides.internal.encryption;

/**
 * An InteractiveInfo record (type 0x0FF2) as the record factory creates it; a new one is a
 * container of child records.
 */
public class ShapeAnimationBase extends RecordNode {
    public ShapeAnimationBase(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FF2);
    }

    /**
     * The interactive information atom (type 0x0FF3) with the action, the sound and the
     * hyperlink references, or null when the container has none.
     */
    public final ControlAtom getInteractiveAtom() {
        Record atom = findChild(0x0FF3);
        return atom instanceof ControlAtom ? (ControlAtom) atom : null;
    }

    /**
     * The sound kept with the action (a sound container, type 0x07E6), or null when the
     * container holds none.
     */
    public final FormatOptionList getSoundAtom() {
        Record sound = findChild(0x07E6);
        return sound instanceof FormatOptionList ? (FormatOptionList) sound : null;
    }
}
