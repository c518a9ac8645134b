package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the select-clip-region record (0x12C), which clips to a region of the object table.
 */
public class SelectClipRegionHandler extends ClipRecordHandler {
}
