package com.aspose.slides;

/**
 * The theme manager of a chart: an override theme over the theme of the slide that holds the
 * chart (or of the presentation's master when the chart is on no slide).
 */
final class ChartThemeManager extends BaseOverrideThemeManager
{
    private final Chart owner;

    ChartThemeManager(Chart owner)
    {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected IThemeable getOwnerOfInheritedTheme()
    {
        IBaseSlide slide = owner.getSlide();
        return slide instanceof IThemeable ? (IThemeable) slide : null;
    }
}
