package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2AFB (11003) as the record factory creates it for a sound reference: the
 * visual sound atom, whose id is the id of the sound in the document's sound collection.
 */
public class SlideIdTarget extends TargetSpec {
    public SlideIdTarget() {
        super(2);
    }

    /**
     * The referenced sound id, read as an unsigned 32-bit value.
     */
    public final long getSlideIndex() {
        return getShapeId();
    }

    public final void setSlideId(long value) {
        setTargetId(value);
    }
}
