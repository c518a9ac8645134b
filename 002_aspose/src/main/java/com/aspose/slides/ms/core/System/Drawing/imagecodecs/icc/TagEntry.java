package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * A tag of an ICC profile: its tag table entry and, once read, its element.
 */
class TagEntry {
    private final TagEntry2 info;
    private CurveBase element;

    public TagEntry(TagEntry2 info) {
        this.info = info;
    }

    public TagEntry2 getInfo() {
        return this.info;
    }

    /**
     * The element read from the tag data, or null while it is not read.
     */
    public CurveBase getElement() {
        return this.element;
    }

    public void setElement(CurveBase value) {
        this.element = value;
    }
}
