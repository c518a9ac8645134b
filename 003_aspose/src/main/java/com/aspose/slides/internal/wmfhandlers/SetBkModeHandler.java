package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-background-mode record (0x102): transparent (1) or opaque (2) text background.
 */
public class SetBkModeHandler extends StateRecordHandler {
}
