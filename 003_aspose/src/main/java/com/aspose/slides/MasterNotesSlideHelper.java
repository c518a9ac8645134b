package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;

/**
 * Reads the notes master slide and the notes slides of a binary presentation from their wrapped
 * slide records.
 */
class MasterNotesSlideHelper
{
    static void readMasterNotesSlide(DeserializedSlide slideWrapper)
    {
        final MasterNotesSlide target = (MasterNotesSlide) slideWrapper.getSlide();
        // Fails fast when the wrapper holds no notes master slide.
        if (target == null)
        {
            throw new NullReferenceException("Can't create target DOM MasterNotesSlide!");
        }

        SlideAnimationImporter.importAnimations(slideWrapper);
    }

    static void readNotesSlide(DeserializedSlide slideWrapper)
    {
        final NotesSlide target = (NotesSlide) slideWrapper.getSlide();
        // Fails fast when the wrapper holds no notes slide.
        if (target == null)
        {
            throw new NullReferenceException("Can't create target DOM NotesSlide!");
        }

        SlideAnimationImporter.importAnimations(slideWrapper);
    }
}
