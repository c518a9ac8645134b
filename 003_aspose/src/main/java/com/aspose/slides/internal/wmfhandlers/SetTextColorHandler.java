package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-text-color record (0x209), the color text is drawn in.
 */
public class SetTextColorHandler extends StateRecordHandler {
}
