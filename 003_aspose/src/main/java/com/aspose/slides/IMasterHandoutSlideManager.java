package com.aspose.slides;

/**
 * Access to the master handout slide of its owner.
 */
public interface IMasterHandoutSlideManager {
    IMasterHandoutSlide getMasterHandoutSlide();

    IMasterHandoutSlide setDefaultMasterHandoutSlide();

    void removeMasterHandoutSlide();
}
