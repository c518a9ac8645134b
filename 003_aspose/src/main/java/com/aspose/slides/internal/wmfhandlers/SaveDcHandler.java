package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the save-DC record (0x01E), which pushes the drawing state.
 */
public class SaveDcHandler extends StateRecordHandler {
}
