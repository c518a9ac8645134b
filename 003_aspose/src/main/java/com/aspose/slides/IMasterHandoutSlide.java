package com.aspose.slides;

/**
 * Master handout slide object; holds the members its callers use.
 */
public interface IMasterHandoutSlide extends IBaseSlide, IMasterThemeable {
}
