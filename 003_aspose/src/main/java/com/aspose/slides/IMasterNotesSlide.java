package com.aspose.slides;

/**
 * Master notes slide object; holds the members its callers use.
 */
public interface IMasterNotesSlide extends IBaseSlide, IMasterThemeable {
}
