/*
 * Callbacks through which HTML output gets extra markup written at the start and end of the
 * document, of each slide and of each shape.
 */
package com.aspose.slides;

/**
 * Html formatting controller object; holds the members its callers use.
 */
public interface IHtmlFormattingController {
    void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation);

    void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation);

    void writeShapeEnd(IHtmlGenerator generator, IShape shape);

    void writeShapeStart(IHtmlGenerator generator, IShape shape);

    void writeSlideEnd(IHtmlGenerator generator, ISlide slide);

    void writeSlideStart(IHtmlGenerator generator, ISlide slide);
}
