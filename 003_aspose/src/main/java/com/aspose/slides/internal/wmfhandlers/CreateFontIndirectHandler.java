package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the create-font record (0x2FB): the logical font goes into the object table.
 */
public class CreateFontIndirectHandler extends StateRecordHandler {
}
