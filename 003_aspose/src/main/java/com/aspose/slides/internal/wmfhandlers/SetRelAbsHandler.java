package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-relative-absolute record (0x105), which the format leaves without effect.
 */
public class SetRelAbsHandler extends StateRecordHandler {
}
