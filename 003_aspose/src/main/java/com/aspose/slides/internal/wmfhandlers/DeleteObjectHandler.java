package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the delete-object record (0x1F0), which frees a slot of the object table.
 */
public class DeleteObjectHandler extends StateRecordHandler {
}
