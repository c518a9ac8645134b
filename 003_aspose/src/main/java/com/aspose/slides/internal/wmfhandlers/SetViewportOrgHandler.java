package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-viewport-origin record (0x20D), which places the viewport and so the mapping.
 */
public class SetViewportOrgHandler extends StateRecordHandler {
}
