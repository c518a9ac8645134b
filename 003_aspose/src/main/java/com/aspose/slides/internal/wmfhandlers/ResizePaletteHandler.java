package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the resize-palette record (0x139), which changes palette entries and so nothing drawn.
 */
public class ResizePaletteHandler extends StateRecordHandler {
}
