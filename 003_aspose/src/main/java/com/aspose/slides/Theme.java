/*
 * Abstract base for themes: subclasses supply the color, font and format schemes and the version.
 * The presentation is reached through a lazily cached ancestor lookup from the stored parent.
 * Effective data is kept in one cache object that is refreshed on each request and dropped by
 * clearEffectiveCache. A static helper picks a theme manager based on which themeable interface
 * the holder implements.
 */
package com.aspose.slides;

/// <summary>
/// Represents a theme.
/// </summary>
/// <exclude />
public abstract class Theme
        implements
            ITheme,
            IVersionedComponent,
            IThemeHolder {
    @Override
    public abstract IColorScheme getColorScheme();

    @Override
    public abstract IFontScheme getFontScheme();

    @Override
    public abstract IFormatScheme getFormatScheme();

    private ParentComponent parentImmediate;
    private IPresentationComponent parentComponent;


    Theme(ParentComponent parent) {
        parentImmediate = parent;
    }

    @Override
    public final IPresentation getPresentation() {
        // Returns null when no presentation-component ancestor is found. The second call reuses
        // the value cached by the first.
        return getParent_IPresentationComponent() != null ? getParent_IPresentationComponent().getPresentation() : null;
    }

    private ThemeEffectiveData effectiveCache;

    @Override
    public final IThemeEffectiveData getEffective() {
        return getEffectiveCache();
    }

    final ThemeEffectiveData getEffectiveCache() {
        if (effectiveCache == null) {
            effectiveCache = new ThemeEffectiveData(this);
        }

        // The refresh runs on every request, not only after creation, so the cached object is
        // brought up to date before it is returned.
        effectiveCache.refresh();
        return effectiveCache;
    }

    final void clearEffectiveCache() {
        // Drops the cached object, so the next getEffectiveCache builds a new ThemeEffectiveData.
        effectiveCache = null;
    }


    @Override
    public final ParentComponent getParent_Immediate() {
        return parentImmediate;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (this.parentComponent == null) {
            IPresentationComponent[] components = {this.parentComponent};
            ComponentLookup.findAncestor(IPresentationComponent.class, this.parentImmediate, components);
            this.parentComponent = components[0];
        }
        return this.parentComponent;
    }

    @Override
    public abstract long getVersion();

    static IThemeManager getThemeManager2(IThemeable themeableHolder) {
        // The master check comes first, so a holder implementing both interfaces gets its master
        // theme manager.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(themeableHolder, IMasterThemeable.class))
            return ((IMasterThemeable) themeableHolder).getThemeManager();
        else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(themeableHolder, IOverrideThemeable.class))
            return ((IOverrideThemeable) themeableHolder).getThemeManager();
        else {
            // A holder implementing neither interface triggers a debug failure with an empty
            // message and yields null, which callers must handle.
            com.aspose.slides.ms.diagnostics.Debug.failWithMessage("");
            return null;
        }
    }
}
