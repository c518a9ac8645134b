package com.aspose.slides.internal.encryption;

/**
 * The "Current User" stream of a binary presentation: its only record, the current user atom,
 * which points to the last user edit in the document stream.
 */
public class ResultInfo {
    private ArgumentInfo currentUserAtom;

    /**
     * A stream for a new document, with a new current user atom.
     */
    public ResultInfo() {
        this(new ArgumentInfo());
    }

    /**
     * The stream holding the atom read from a document.
     */
    public ResultInfo(ArgumentInfo currentUserAtom) {
        this.currentUserAtom = currentUserAtom;
    }

    public final ArgumentInfo getCurrentUserAtom() {
        return currentUserAtom;
    }

    /**
     * Replaces the current user atom, as a saved document gets a new one.
     */
    public final void setRecord(ArgumentInfo value) {
        currentUserAtom = value;
    }
}
