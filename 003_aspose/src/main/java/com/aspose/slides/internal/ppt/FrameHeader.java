package com.aspose.slides.internal.ppt;

/**
 * The atom that opens a slide's or a notes slide's container in a binary presentation, as the text
 * extractor reads it: the key its related frame is found by, and whether the frame is a top-level
 * page (a notes slide) rather than one laid out on a master (a slide or a master).
 */
public interface FrameHeader {
    /**
     * The identifier of the related frame: a slide's notes slide, or the slide of a notes slide.
     */
    long getLength();

    boolean isTopLevel();
}
