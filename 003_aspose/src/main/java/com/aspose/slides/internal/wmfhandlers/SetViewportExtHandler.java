package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-viewport-extent record (0x20E), which sizes the viewport and so the mapping.
 */
public class SetViewportExtHandler extends StateRecordHandler {
}
