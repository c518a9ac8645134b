package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-stretch-mode record (0x107), how stretched bitmaps drop pixels.
 */
public class SetStretchBltModeHandler extends StateRecordHandler {
}
