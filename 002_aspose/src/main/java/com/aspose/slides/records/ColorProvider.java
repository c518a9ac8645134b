package com.aspose.slides.records;

/**
 * Marks the fixed-layout structures that make up part of a record body (entries, runs, tab stops,
 * colour entries and the like); each reads and writes its own bytes for the record that holds it.
 */
public interface ColorProvider
{
}
