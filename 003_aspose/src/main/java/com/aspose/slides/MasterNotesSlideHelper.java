package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;

/**
 * Reads the notes master slide and the notes slides of a binary presentation from their wrapped
 * slide records, and writes them back from their slide holders.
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

    /**
     * Writes the notes master slide of a holder, the counterpart of readMasterNotesSlide. A null
     * holder (a presentation without notes master) is ignored.
     */
    static void writeMasterNotesSlide(ColorMapOwner slidePart)
    {
        if (slidePart == null) return;

        SlideAnimationImporter.writeSlide(slidePart);
    }

    /**
     * Writes a notes slide of a holder, the counterpart of readNotesSlide; its notes atom names
     * the slide the notes belong to.
     */
    static void writeNotesSlide(ColorMapOwner slidePart)
    {
        if (slidePart == null) return;

        ((com.aspose.slides.internal.encryption.NotesContainer) slidePart.getImportState()).getOrCreateNotesAtom()
                .setSlideId(((NotesSlide) slidePart.getSlide()).getParentSlide().getSlideId());
        SlideAnimationImporter.writeSlide(slidePart);
    }
}
