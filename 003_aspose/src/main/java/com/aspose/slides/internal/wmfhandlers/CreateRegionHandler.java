package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the create-region record (0x6FF): the region goes into the object table.
 */
public class CreateRegionHandler extends StateRecordHandler {
}
