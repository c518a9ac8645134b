package com.aspose.slides.records;

/**
 * The hint record of a shape's record set; its payload is kept as uninterpreted bytes.
 */
public class HintRecord extends RawAtom {
}
