package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-window-extent record (0x20C), which sizes the window and so the mapping.
 */
public class SetWindowExtHandler extends StateRecordHandler {
}
