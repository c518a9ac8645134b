package com.aspose.slides;

/**
 * Holds the notes slide of one slide: creates it on request and removes it.
 */
class NotesSlideManager implements INotesSlideManager, ParentComponent
{
    private final Slide slide;
    private NotesSlide notesSlide;

    NotesSlideManager(Slide slide)
    {
        this.slide = slide;
    }

    public ParentComponent getParent_Immediate()
    {
        return slide;
    }

    /**
     * The notes slide, or null when the slide has none.
     */
    public INotesSlide getNotesSlide()
    {
        return notesSlide;
    }

    /**
     * Returns the notes slide, creating it first when the slide has none: a notes page on the
     * presentation's notes master (the default one is made when there is none), holding the slide
     * image placeholder and an empty notes body placeholder, both placed by the master.
     */
    public INotesSlide addNotesSlide()
    {
        if (notesSlide == null)
        {
            Presentation presentation = (Presentation) slide.getPresentation();
            if (presentation != null && presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
            {
                NotesMasterSlideManager masterManager = (NotesMasterSlideManager) presentation.getMasterNotesSlideManager();
                masterManager.setDefaultMasterNotesSlide();
                masterManager.populateNotesMaster();
            }
            addEmptyNotesSlide();
            addPlaceholder("Slide Image Placeholder 1", SLIDE_IMAGE_PLACEHOLDER, 0L);
            addPlaceholder("Notes Placeholder 2", BODY_PLACEHOLDER, 1L).addTextFrame("");
        }
        return notesSlide;
    }

    /** Placeholder types of the notes body and of the slide image. */
    private static final byte BODY_PLACEHOLDER = 1;
    private static final byte SLIDE_IMAGE_PLACEHOLDER = 14;

    private AutoShape addPlaceholder(String name, byte type, long index)
    {
        AutoShape shape = ((ShapeCollection) notesSlide.getShapes()).createAutoShape();
        shape.allocateShapeId();
        shape.setName(name);
        shape.setAlternativeText("");
        shape.createPlaceholder(type, (byte) 0, (byte) 0, index, false);
        return shape;
    }

    /**
     * Returns the notes slide, creating an empty one first when the slide has none, for a reader
     * to fill with the shapes it reads.
     */
    final NotesSlide addEmptyNotesSlide()
    {
        if (notesSlide == null)
        {
            notesSlide = new NotesSlide(this);
        }
        return notesSlide;
    }

    /**
     * The slide whose notes this manager holds.
     */
    final Slide getSlide()
    {
        return slide;
    }
}
