package com.aspose.slides;

/**
 * One end of the paragraph range an effect animates: the paragraph index and the paragraph itself
 * (the segment), which is null when the index lies outside the shape's current paragraphs.
 */
class EffectParagraphPosition {
    private final Paragraph segment;
    private final int start;

    EffectParagraphPosition(Paragraph segment, int start) {
        this.segment = segment;
        this.start = start;
    }

    /**
     * The paragraph at this position, or null.
     */
    final Paragraph getSegment() {
        return segment;
    }

    /**
     * The zero-based paragraph index.
     */
    final int getStart() {
        return start;
    }
}
