package com.aspose.slides;

/**
 * The theme manager of a layout slide: an override theme over the theme inherited from its master
 * slide.
 */
final class LayoutSlideThemeManager extends BaseOverrideThemeManager
{
    private final LayoutSlide owner;

    LayoutSlideThemeManager(LayoutSlide owner)
    {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected IThemeable getOwnerOfInheritedTheme()
    {
        return owner.getMasterSlide();
    }
}
