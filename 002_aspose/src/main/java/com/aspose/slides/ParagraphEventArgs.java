package com.aspose.slides;

import com.aspose.slides.ms.convert.EventArgs;

/**
 * Event data of a paragraph collection change: the paragraph concerned (for example the one
 * being removed).
 */
final class ParagraphEventArgs extends EventArgs {
    private final Paragraph paragraph;

    ParagraphEventArgs(Paragraph paragraph) {
        this.paragraph = paragraph;
    }

    Paragraph getParagraph() {
        return paragraph;
    }
}
