package com.aspose.slides.records;

/**
 * The caption record of a shape's record set; its payload is kept as uninterpreted bytes.
 */
public class CaptionRecord extends RawAtom {
}
