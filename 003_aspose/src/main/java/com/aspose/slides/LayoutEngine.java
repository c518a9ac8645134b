package com.aspose.slides;

/**
 * Lays out and draws the text of one text frame: lines, sizes and insets of the laid-out text,
 * and the bounds of single portions and paragraphs.
 */
interface LayoutEngine {
    TextFrame getTextFrame();

    void updateLayout(FloatPoint position, SlideRenderContext renderContext);

    FloatPoint getOffset();

    FloatPoint getLayoutSize();

    boolean isFitted();

    LayoutState[] getLines();

    MutableIntValue[] getLineEndIndices();

    String getFittingText(float width, float height, boolean kerning);

    boolean render(GraphicsRenderer graphics, SlideRenderContext renderContext);

    FloatPoint getTextSize();

    void reset();

    void markParagraphs(int startIndex, int endIndex, boolean markAsExcluded);

    RectangleF2 measure(Portion portion, boolean excludeLeadingSpaces);

    RectangleF2 getParagraphLayout(Paragraph paragraph);
}
