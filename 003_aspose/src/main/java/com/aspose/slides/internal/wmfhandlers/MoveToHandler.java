package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the move-to record (0x214), which sets the current position.
 */
public class MoveToHandler extends StateRecordHandler {
}
