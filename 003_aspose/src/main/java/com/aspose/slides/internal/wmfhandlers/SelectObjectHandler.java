package com.aspose.slides.internal.wmfhandlers;

/**
 * Replays the select-object record (0x12D): the pen, brush, font or region of the object table becomes the current one.
 */
public class SelectObjectHandler extends StateRecordHandler {
}
