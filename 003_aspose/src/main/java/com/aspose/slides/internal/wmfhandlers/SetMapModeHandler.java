package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-map-mode record (0x103), which chooses how logical units map to the viewport.
 */
public class SetMapModeHandler extends StateRecordHandler {
}
