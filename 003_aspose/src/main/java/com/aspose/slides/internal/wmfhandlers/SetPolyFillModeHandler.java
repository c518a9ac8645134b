package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-polygon-fill-mode record (0x106): alternate (1) or winding (2) filling.
 */
public class SetPolyFillModeHandler extends StateRecordHandler {
}
