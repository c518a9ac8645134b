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
     * Returns the notes slide, creating an empty one first when the slide has none.
     */
    public INotesSlide addNotesSlide()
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
