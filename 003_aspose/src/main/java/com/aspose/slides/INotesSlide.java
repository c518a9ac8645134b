package com.aspose.slides;

/**
 * Notes slide object; holds the members its callers use.
 */
public interface INotesSlide extends IBaseSlide, IOverrideThemeable {
    ITextFrame getNotesTextFrame();
}
