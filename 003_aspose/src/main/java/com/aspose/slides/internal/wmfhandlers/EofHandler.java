package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the end-of-file record (0x0000), which ends the playback.
 */
public class EofHandler extends StateRecordHandler {
}
