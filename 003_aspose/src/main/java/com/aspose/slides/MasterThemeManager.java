package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * The theme manager of a master slide (also of the notes and handout masters): the theme of the
 * master itself and its colour mapping. While the master's own theme is not enabled the master
 * shows the presentation's master theme.
 */
final class MasterThemeManager extends BaseThemeManager implements IMasterThemeManager
{
    /**
     * The standard mapping, used where no master mapping is at hand.
     */
    static final ColorMapping DEFAULT_COLOR_MAPPING = new ColorMapping();

    private IMasterTheme overrideTheme;
    private boolean overrideThemeEnabled;

    MasterThemeManager(ParentComponent parent)
    {
        super(parent);
        overrideTheme = new MasterTheme(this);
    }

    /**
     * The master's own theme; it exists even while it is not enabled.
     */
    @Override
    public IMasterTheme getOverrideTheme()
    {
        return overrideTheme;
    }

    /**
     * Makes the given theme the master's own one and enables it. The theme may be shared with
     * other masters (a theme part that several masters name).
     */
    @Override
    public void setOverrideTheme(IMasterTheme value)
    {
        if (value == null)
            throw new ArgumentNullException("value");
        overrideTheme = value;
        overrideThemeEnabled = true;
    }

    @Override
    public boolean isOverrideThemeEnabled()
    {
        return overrideThemeEnabled;
    }

    @Override
    public void setOverrideThemeEnabled(boolean value)
    {
        overrideThemeEnabled = value;
    }

    /**
     * The theme the master shows: its own one when enabled, else the presentation's master theme
     * (its own one too when it belongs to no presentation).
     */
    IMasterTheme getMasterTheme()
    {
        if (overrideThemeEnabled)
            return overrideTheme;
        IPresentation presentation = getPresentation();
        return presentation != null ? presentation.getMasterTheme() : overrideTheme;
    }

    /**
     * The master's mapping when it has one, else the standard one.
     */
    @Override
    ColorMapping getEffectiveColorMapping()
    {
        return colorMap.isOverrideEnabled() ? colorMap : DEFAULT_COLOR_MAPPING;
    }

    @Override
    public IThemeEffectiveData createThemeEffective()
    {
        IThemeable[] owner = new IThemeable[1];
        ComponentLookup.findThemeable(getParent_Immediate(), owner);
        return new ThemeEffectiveData(getMasterTheme(), owner[0] != null ? owner[0].getSlide() : null);
    }

    /**
     * Copies the scheme's colours into the master's own theme; its mapping replaces the master's
     * one only when the scheme defines it.
     */
    @Override
    public void applyColorScheme(IExtraColorScheme colorScheme)
    {
        ((ColorScheme)overrideTheme.getColorScheme()).copySchemeFrom((ColorScheme)colorScheme.getColorScheme());
        ColorMapping mapping = ((ExtraColorScheme)colorScheme).getColorMapping();
        if (mapping.isOverrideEnabled())
            colorMap.copyFrom(mapping);
    }

    private IPresentation getPresentation()
    {
        IPresentationComponent[] component = new IPresentationComponent[1];
        ComponentLookup.findPresentationComponent(getParent_Immediate(), component);
        return component[0] != null ? component[0].getPresentation() : null;
    }
}
