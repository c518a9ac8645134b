package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-palette-entries record (0x037), which changes palette entries and so nothing drawn.
 */
public class SetPalEntriesHandler extends StateRecordHandler {
}
