package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the offset-window-origin record (0x20F), which moves the window and so the mapping.
 */
public class OffsetWindowOrgHandler extends StateRecordHandler {
}
