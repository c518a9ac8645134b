package com.aspose.slides.internal.encryption;

/**
 * The slide container (record type 0x03EE): the slide atom, the drawing, the colour scheme and,
 * when the slide has its own, the headers and footers container.
 */
public class SlideContainer extends RecordList {
    public SlideContainer() {
        super(0x03EE);
    }

    /**
     * The slide atom, or null when the container has none.
     */
    public final SlideCommonAtom getSlideAtom() {
        return (SlideCommonAtom) findChild(0x03EF);
    }

    /**
     * The headers and footers of the slide, or null when it has none of its own.
     */
    public final HeadersFootersContainer getHeadersFooters() {
        return (HeadersFootersContainer) findChild(0x0FD9);
    }

    /**
     * The slide atom; a slide being written that has none gets a new one first.
     */
    public final SlideCommonAtom getOrCreateSlideAtom() {
        SlideCommonAtom atom = getSlideAtom();
        if (atom == null) {
            atom = new SlideCommonAtom();
            addRecord(atom);
        }
        return atom;
    }
}
