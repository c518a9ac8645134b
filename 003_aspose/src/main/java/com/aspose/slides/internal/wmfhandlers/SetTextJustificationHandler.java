package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-text-justification record (0x20A), extra space for the break characters of text.
 */
public class SetTextJustificationHandler extends StateRecordHandler {
}
