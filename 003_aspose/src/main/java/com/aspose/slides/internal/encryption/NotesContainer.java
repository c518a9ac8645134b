package com.aspose.slides.internal.encryption;

/**
 * The notes container (record type 0x03F0) of a notes page or of the notes master: the notes
 * atom, the drawing and the colour scheme.
 */
public class NotesContainer extends SlideContainerBase {
    public NotesContainer() {
        super(0x03F0);
    }

    /**
     * The notes atom, or null when the container has none.
     */
    public final NotesAtom getNotesAtom() {
        return (NotesAtom) findChild(0x03F1);
    }

    /**
     * The notes atom; a notes container being written that has none gets a new one first.
     */
    public final NotesAtom getOrCreateNotesAtom() {
        NotesAtom atom = getNotesAtom();
        if (atom == null) {
            atom = new NotesAtom();
            addRecord(atom);
        }
        return atom;
    }
}
