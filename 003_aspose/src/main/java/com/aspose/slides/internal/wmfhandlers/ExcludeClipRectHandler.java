package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the exclude-clip-rectangle record (0x415), which cuts a rectangle out of the clipping.
 */
public class ExcludeClipRectHandler extends ClipRecordHandler {
}
