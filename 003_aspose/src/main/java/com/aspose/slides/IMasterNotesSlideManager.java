package com.aspose.slides;

/**
 * Access to the master notes slide of its owner.
 */
public interface IMasterNotesSlideManager {
    IMasterNotesSlide getMasterNotesSlide();

    IMasterNotesSlide setDefaultMasterNotesSlide();

    void removeMasterNotesSlide();
}
