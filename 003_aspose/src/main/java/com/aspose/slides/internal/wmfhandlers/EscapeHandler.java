package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the escape record (0x626), which passes data to a device driver and draws nothing itself.
 */
public class EscapeHandler extends StateRecordHandler {
}
