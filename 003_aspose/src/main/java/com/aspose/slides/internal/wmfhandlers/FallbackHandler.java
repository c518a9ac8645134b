package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the record of function 0xFFFF, which ends the playback like the end-of-file record.
 */
public class FallbackHandler extends StateRecordHandler {
}
