package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the intersect-clip-rectangle record (0x416), which narrows the clipping to a rectangle.
 */
public class IntersectClipRectHandler extends ClipRecordHandler {
}
