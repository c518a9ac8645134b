package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the set-mapper-flags record (0x231), which steers font matching and so changes nothing drawn.
 */
public class SetMapperFlagsHandler extends StateRecordHandler {
}
