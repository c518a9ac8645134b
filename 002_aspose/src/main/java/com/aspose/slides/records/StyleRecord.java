package com.aspose.slides.records;

/**
 * A child of a paragraph build container that belongs to one build level: the level
 * information atom or the extended time node of the level.
 */
public interface StyleRecord
{
}
