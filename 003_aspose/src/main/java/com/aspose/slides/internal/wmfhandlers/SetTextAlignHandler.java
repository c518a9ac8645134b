package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-text-align record (0x12E), where text stands relative to its reference point.
 */
public class SetTextAlignHandler extends StateRecordHandler {
}
