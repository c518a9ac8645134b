package com.aspose.slides;

/**
 * A presentation component that lives on a slide and can name it.
 */
public interface ISlideComponent extends IPresentationComponent {
    IBaseSlide getSlide();
}
