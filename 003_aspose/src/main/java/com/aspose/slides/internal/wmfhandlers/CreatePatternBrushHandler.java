package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the create-pattern-brush record (0x1F9): its object takes a slot of the object table.
 */
public class CreatePatternBrushHandler extends StateRecordHandler {
}
