package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-text-character-extra record (0x108), extra spacing between characters.
 */
public class SetTextCharExtraHandler extends StateRecordHandler {
}
