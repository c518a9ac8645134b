package com.aspose.slides;

/**
 * The theme manager of a notes slide: an override theme over the theme inherited from the notes
 * master of the presentation.
 */
final class NotesSlideThemeManager extends BaseOverrideThemeManager
{
    private final NotesSlide owner;

    NotesSlideThemeManager(NotesSlide owner)
    {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected IThemeable getOwnerOfInheritedTheme()
    {
        IPresentation presentation = owner.getPresentation();
        return presentation == null ? null : presentation.getMasterNotesSlideManager().getMasterNotesSlide();
    }
}
