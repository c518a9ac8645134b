package com.aspose.slides.internal.packaging2;

/**
 * Content type of a main part of a slide show part ("application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml").
 */
public class SlideshowMainContentType extends PresentationPart {
    public SlideshowMainContentType() {
        super("application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml");
    }
}
