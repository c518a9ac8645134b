package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-layout record (0x149), the layout (mirroring) of the device context.
 */
public class SetLayoutHandler extends StateRecordHandler {
}
