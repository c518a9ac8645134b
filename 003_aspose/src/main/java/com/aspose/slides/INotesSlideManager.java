package com.aspose.slides;

/**
 * Access to the notes slide of a slide: reads it, or creates it when it is missing.
 */
public interface INotesSlideManager {
    INotesSlide getNotesSlide();

    INotesSlide addNotesSlide();
}
