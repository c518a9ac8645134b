package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-background-color record (0x201), the color behind opaque text.
 */
public class SetBkColorHandler extends StateRecordHandler {
}
