package com.aspose.slides;

/**
 * An object that belongs to a presentation and can name it.
 */
public interface IPresentationComponent {
    IPresentation getPresentation();
}
