package com.aspose.slides.internal.ppt;

import com.aspose.slides.internal.encryption.RecordType1007;

/**
 * The slide atom of a slide or master container as the text extractor reads it: the frame lies on
 * its master (the parent offset is the master's identifier) and is related to its notes slide.
 */
public class ChildFrameHeader extends RecordType1007 implements FrameHeader {
    public final long getParentOffset() {
        return getMasterId();
    }

    public final long getLength() {
        return getNotesId();
    }

    public final boolean isTopLevel() {
        return false;
    }
}
