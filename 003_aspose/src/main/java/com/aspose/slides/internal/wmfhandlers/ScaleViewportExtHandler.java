package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the scale-viewport-extent record (0x412), which scales the viewport and so the mapping.
 */
public class ScaleViewportExtHandler extends StateRecordHandler {
}
