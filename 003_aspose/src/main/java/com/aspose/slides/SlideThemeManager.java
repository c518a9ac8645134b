package com.aspose.slides;

/**
 * The theme manager of a slide: an override theme over the theme inherited from the layout slide
 * it is laid out on.
 */
final class SlideThemeManager extends BaseOverrideThemeManager
{
    private final Slide owner;

    SlideThemeManager(Slide owner)
    {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected IThemeable getOwnerOfInheritedTheme()
    {
        return owner.getLayoutSlideInternal();
    }
}
