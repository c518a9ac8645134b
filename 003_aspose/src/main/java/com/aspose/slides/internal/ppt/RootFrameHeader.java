package com.aspose.slides.internal.ppt;

import com.aspose.slides.internal.encryption.NotesAtom;

/**
 * The notes atom of a notes container as the text extractor reads it: a top-level page related to
 * the slide the notes belong to.
 */
public class RootFrameHeader extends NotesAtom implements FrameHeader {
    public final long getLength() {
        return getSlideId();
    }

    public final boolean isTopLevel() {
        return true;
    }
}
