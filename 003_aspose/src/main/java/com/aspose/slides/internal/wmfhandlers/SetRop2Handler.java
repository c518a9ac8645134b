package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-ROP2 record (0x104), the mix mode of pens and brushes.
 */
public class SetRop2Handler extends StateRecordHandler {
}
