package com.aspose.slides.records;

/**
 * A visual element atom of a client visual element: the shape (record type 0x2AFB) or the page
 * (record type 0x2B01) that a behavior acts on.
 */
public interface ValueRecord
{
}
