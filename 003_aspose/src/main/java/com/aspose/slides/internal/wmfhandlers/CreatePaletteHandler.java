package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the create-palette record (0x0F7): the palette goes into the object table.
 */
public class CreatePaletteHandler extends StateRecordHandler {
}
