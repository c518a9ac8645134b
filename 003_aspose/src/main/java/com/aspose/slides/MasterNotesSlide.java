package com.aspose.slides;

/**
 * The notes master of a presentation: the shapes, background, theme and notes text style that
 * every notes page is laid out on. A presentation has at most one; its notes master manager holds
 * it.
 */
public class MasterNotesSlide extends BaseSlide implements IMasterNotesSlide
{
    /** Text style of the notes body text, by outline level. */
    private final TextStyle notesStyle = new TextStyle(this);

    private final MasterThemeManager themeManager = new MasterThemeManager(this);

    private BaseSlideHeaderFooterManager headerFooterManager;

    /** The header/footer element of the notes master as read from its file form. */
    private final HandoutMasterProperties headerFooterHolder = new HandoutMasterProperties();

    /**
     * A notes master held by the presentation's notes master manager.
     */
    MasterNotesSlide(NotesMasterSlideManager manager)
    {
        super(manager);
    }

    /**
     * A notes master takes no styles from a slide master.
     */
    final MasterSlide getMasterSlideInternal()
    {
        return null;
    }

    /**
     * A notes master is at the top of its chain; it inherits from no slide.
     */
    final BaseSlide getParentSlide()
    {
        return null;
    }

    /**
     * The date-time, slide number, footer and header placeholders of this notes master.
     */
    final BaseSlideHeaderFooterManager getHeaderFooterManager()
    {
        if (headerFooterManager == null)
        {
            headerFooterManager = new BaseSlideHeaderFooterManager(this);
        }
        return headerFooterManager;
    }

    /**
     * What the notes master keeps from its file form: its header/footer element (which
     * placeholders the notes pages show).
     */
    final HandoutMasterProperties getHeaderFooterHolder()
    {
        return headerFooterHolder;
    }

    private final OdfNotesProperties odfProperties = new OdfNotesProperties();

    /**
     * What the notes master keeps for ODF presentations: the notes page style and display
     * settings.
     */
    final OdfNotesProperties getOdfProperties()
    {
        return odfProperties;
    }

    /**
     * The text style of the notes body text.
     */
    public ITextStyle getNotesStyle()
    {
        return notesStyle;
    }

    public IMasterThemeManager getThemeManager()
    {
        return themeManager;
    }

    public IThemeEffectiveData createThemeEffective()
    {
        return themeManager.createThemeEffective();
    }
}
