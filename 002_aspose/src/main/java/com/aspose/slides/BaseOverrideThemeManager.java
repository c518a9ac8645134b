/*
 * Manages a theme that overrides the one inherited from an owner or from the presentation's master
 * theme. createThemeEffective starts from the owner's effective theme, or from the master theme
 * when the subclass reports no owner, and applies the override theme on top. Colour mapping
 * follows the same chain and uses the local mapping only while its override flag is on. The owning
 * themeable is found by walking up from the parent and is cached once found.
 */
package com.aspose.slides;

public abstract class BaseOverrideThemeManager extends BaseThemeManager implements IOverrideThemeManager
{
    @Override
    public IOverrideTheme getOverrideTheme()
    {
        return overrideTheme;
    }

    @Override
    public void setOverrideTheme(IOverrideTheme value)
    {
        // Comparing with the current override theme's presentation keeps themes from other
        // presentations out. The cast below also requires the value to be an OverrideTheme.
        if (value == null || value.getPresentation() != overrideTheme.getPresentation())
            throw new com.aspose.slides.runtime.system.ArgumentException("Assined theme must be from the same presentation and must not be null.");

        overrideTheme = (OverrideTheme)value;
    }

    private OverrideTheme overrideTheme = new OverrideTheme(this);

    BaseOverrideThemeManager(ParentComponent parent) { super(parent); }

    /**
     * Makes the override theme a copy of the colour, font and format schemes of a master theme;
     * the schemes held before are dropped.
     */
    void setTheme(IMasterTheme theme)
    {
        overrideTheme.clear();
        overrideTheme.initColorSchemeFrom(theme.getColorScheme());
        overrideTheme.initFontSchemeFrom(theme.getFontScheme());
        overrideTheme.initFormatSchemeFrom(theme.getFormatScheme());
    }

    protected abstract IThemeable getOwnerOfInheritedTheme();

    IThemeEffectiveData getBaseThemeEffective()
    {
        return
            getOwnerOfInheritedTheme() != null ?
            getOwnerOfInheritedTheme().createThemeEffective() :
            new ThemeEffectiveData(getParentThemeable().getPresentation().getMasterTheme(), null);
    }

    @Override
    public IThemeEffectiveData createThemeEffective()
    {
        ThemeEffectiveData baseThemeToUse = new ThemeEffectiveData(getBaseThemeEffective(), getParentThemeable().getSlide());
        baseThemeToUse.applyOverrideTheme(overrideTheme);
        return baseThemeToUse;
    }

    @Override
    public boolean isOverrideThemeEnabled()
    {
        return overrideTheme.isEmpty() == false;
    }

    @Override
    public void applyColorScheme(IExtraColorScheme colorScheme)
    {
        overrideTheme.getOrCreateColorScheme().copySchemeFrom((ColorScheme)colorScheme.getColorScheme());
        colorMap.setOverrideEnabled(((ExtraColorScheme)colorScheme).getColorMapping().isOverrideEnabled());

        // The mapping itself is copied only when the incoming scheme enables its override.
        // Otherwise only the flag is copied, and getEffectiveColorMapping falls back to the
        // inherited mapping.
        if (colorMap.isOverrideEnabled())
        {
            colorMap.copyFrom(((ExtraColorScheme)colorScheme).getColorMapping());
        }
    }

    private IThemeable parentThemeable;

    IThemeable getParentThemeable()
    {
        if (parentThemeable == null)
        {
            final IThemeable[] tempVar = new IThemeable[1];
            ComponentLookup.findThemeable(getParent_Immediate(), tempVar);
            parentThemeable = tempVar[0];
        }
        return parentThemeable;
    }

    @Override
    ColorMapping getEffectiveColorMapping()
    {
        return colorMap.isOverrideEnabled() ? colorMap : getInheritedData();
    }

    private ColorMapping getInheritedData()
    {
        // Asks the owner's theme manager for its effective mapping, which may in turn defer
        // further up the chain. With no owner, this manager's own colorMap is used even when its
        // override flag is off.
        return getOwnerOfInheritedTheme() != null ? ((BaseThemeManager)Theme.getThemeManager2(getOwnerOfInheritedTheme())).getEffectiveColorMapping() : colorMap;
    }
}
