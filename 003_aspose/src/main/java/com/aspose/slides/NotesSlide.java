package com.aspose.slides;

/**
 * The notes page of a slide: its shapes, with the notes text in the body placeholder, laid out on
 * the notes master of the presentation.
 */
public class NotesSlide extends BaseSlide implements INotesSlide
{
    /** Placeholder type of the body placeholder that holds the notes text. */
    private static final byte BODY_PLACEHOLDER = 1;

    private final NotesSlideManager manager;
    private final NotesSlideThemeManager themeManager = new NotesSlideThemeManager(this);

    NotesSlide(NotesSlideManager manager)
    {
        super(manager);
        this.manager = manager;
    }

    private NotesSlideRenderer renderer;

    /**
     * Draws the notes page to images and page recordings.
     */
    final NotesSlideRenderer getRenderer()
    {
        if (renderer == null)
        {
            renderer = new NotesSlideRenderer(this);
        }
        return renderer;
    }

    /**
     * The slide these notes belong to.
     */
    final Slide getParentSlide()
    {
        return manager.getSlide();
    }

    final MasterSlide getMasterSlideInternal()
    {
        return null;
    }

    public IOverrideThemeManager getThemeManager()
    {
        return themeManager;
    }

    /**
     * The text frame of the notes body placeholder, or null when the page has none.
     */
    public ITextFrame getNotesTextFrame()
    {
        Shape body = getPlaceholder(BODY_PLACEHOLDER);
        return body instanceof AutoShape ? ((AutoShape) body).getTextFrame() : null;
    }

    public IThemeEffectiveData createThemeEffective()
    {
        return themeManager.createThemeEffective();
    }
}
