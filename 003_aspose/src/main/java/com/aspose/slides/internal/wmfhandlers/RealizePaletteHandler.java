package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the realize-palette record (0x035), which maps the current palette and so changes nothing drawn.
 */
public class RealizePaletteHandler extends StateRecordHandler {
}
