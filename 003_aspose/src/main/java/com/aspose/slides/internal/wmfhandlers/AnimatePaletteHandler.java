package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the animate-palette record (0x436), which changes palette entries and so nothing drawn.
 */
public class AnimatePaletteHandler extends StateRecordHandler {
}
