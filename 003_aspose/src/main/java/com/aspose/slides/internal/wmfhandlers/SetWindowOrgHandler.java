package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-window-origin record (0x20B), which places the window and so the mapping.
 */
public class SetWindowOrgHandler extends StateRecordHandler {
}
