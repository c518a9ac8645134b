package com.aspose.slides.records;

/**
 * The tag record of a shape's record set; its payload is kept as uninterpreted bytes.
 */
public class TagRecord extends RawAtom {
}
