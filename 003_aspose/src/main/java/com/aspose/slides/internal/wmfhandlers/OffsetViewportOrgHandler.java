package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the offset-viewport-origin record (0x211), which moves the viewport and so the mapping.
 */
public class OffsetViewportOrgHandler extends StateRecordHandler {
}
