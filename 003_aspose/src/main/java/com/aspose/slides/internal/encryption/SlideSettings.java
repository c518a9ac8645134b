package com.aspose.slides.internal.encryption;

/**
 * The settings of a slide being written that are not kept in its drawing, created on first use by
 * the slide's serialization state.
 */
public class SlideSettings {
    public SlideSettings() {
    }
}
