package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the restore-DC record (0x127), which pops saved drawing states, the clipping included.
 */
public class RestoreDcHandler extends ClipRecordHandler {
}
