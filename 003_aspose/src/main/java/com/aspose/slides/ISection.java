package com.aspose.slides;

/**
 * Section object; holds the members its callers use.
 */
public interface ISection {
    ISectionSlideCollection getSlidesListOfSection();

    ISlide getStartedFromSlide();
}
