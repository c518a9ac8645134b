package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the select-palette record (0x234), which makes a palette of the object table the current one.
 */
public class SelectPaletteHandler extends StateRecordHandler {
}
