package com.aspose.slides.internal.packaging2;

/**
 * Content type of a main part of a macro-enabled slide show part ("application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml").
 */
public class MacroEnabledSlideshowMainContentType extends PresentationPart {
    public MacroEnabledSlideshowMainContentType() {
        super("application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml");
    }
}
