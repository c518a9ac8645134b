package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the scale-window-extent record (0x410), which scales the window and so the mapping.
 */
public class ScaleWindowExtHandler extends StateRecordHandler {
}
