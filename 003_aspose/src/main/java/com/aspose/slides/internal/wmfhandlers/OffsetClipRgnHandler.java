package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the offset-clip-region record (0x220), which moves the clipping.
 */
public class OffsetClipRgnHandler extends ClipRecordHandler {
}
