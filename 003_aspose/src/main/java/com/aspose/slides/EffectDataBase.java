/*
 * Base for effect effective data: it holds the local effect object, the version it was last built
 * from, the inherited ColorFormat and the theme version. refreshEffective fetches the parent
 * effective data and reapplies local data through the subclass's applyLocalData when the combined
 * version moves. It then picks the color format and calls onSlideChanged when the version, the
 * color format or the theme changed. Versions are handled as unsigned 32-bit values kept in longs.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

abstract class EffectDataBase<TLocalData, TEffectiveData extends EffectDataBase<TLocalData, TEffectiveData>> implements IEffectEffectiveData, FormatDataSource, EffectiveSource, BackgroundDataSource
{
    EffectDataBase(TLocalData local, Class<TLocalData> localT, Class<TEffectiveData> effectiveT)
    {
        localClass = localT;
        effectiveClass = effectiveT;
        localData = (IVersionedComponent)local;
        // All 32 low bits are set, so a new object compares against this value at its first
        // refresh.
        version = 4294967295L;
    }

    @Override
    public String describe()
    {
        return com.aspose.slides.ms.System.ObjectHelper.getType(this).getFullName();
    }

    static IBaseSlide getOwnerSlide(IVersionedComponent localData)
    {
        if (localData == null)
            return null;

        final ISlideComponent slideComponent = (com.aspose.slides.internal.conversion.ValueConverter.castTo(localData.getParent_IPresentationComponent(), ISlideComponent.class));
        return slideComponent != null ? slideComponent.getSlide() : null;
    }

    abstract void applyLocalData(BackgroundDataSource newEffectiveData, TLocalData localData);

    @Override
    public void onSlideChanged(IBaseSlide slide, SlideContext slideContext)
    {
    }

    /**
     * An effect that does not change colours (blur, reflection, soft edge) returns the colour as
     * it is; the colour effects override this.
     */
    @Override
    public ColorValue applyTo(ColorValue color)
    {
        return color;
    }

    @Override
    public final long getVersion()
    {
        return version;
    }

    @Override
    public final int hashCode()
    {
        // Every instance returns the same constant, which keeps hashing consistent with equals,
        // since equality is decided by subclass content.
        return 23454;
    }

    @Override
    public final boolean equals(Object obj)
    {
        // When the cast yields null the objects are unequal; otherwise the subclass compares
        // content.
        final TEffectiveData effectiveData = (com.aspose.slides.internal.conversion.ValueConverter.castTo(obj, effectiveClass));
        if (effectiveData == null)
            return false;

        return isEqualTo(effectiveData);
    }

    abstract boolean isEqualTo(TEffectiveData effectiveData);

    final void refreshEffective(Class<TEffectiveData> effectiveT)
    {
        if (localData != null)
        {
            // Parent data is made by FormatHelper.wrapFormat. Its absence is an error, not a default.
            final EffectDataBase parentData = (EffectDataBase)(FormatHelper.wrapFormat(effectiveT, localData));
            if (parentData == null)
                throw new RuntimeException("Cannot get value from the cache.");

            // The combined version is local plus parent modulo 2^32: local 5 and parent 7 give 12,
            // and if 12 is already stored, applyLocalData is skipped. 0xFFFFFFFF plus 1 wraps to
            // 0.
            long version = ((localData.getVersion() & 0xffffffffL) + (parentData.version & 0xffffffffL)) & 0xffffffffL;
            boolean versionChanged = (version & 0xffffffffL) != (this.version & 0xffffffffL);

            if (versionChanged)
                applyLocalData(parentData, (TLocalData)localData);

            ColorFormat effData = EffectColorLookup.findColorFormat(localData);
            int ct = (effData == null) ? -1 : effData.getColorType();
            // A local color format whose type isn't -1 wins; otherwise the parent's format is
            // inherited.
            ColorFormat fillFormatEffValue = (ct == -1) ? parentData.colorFormat : effData;
            boolean colorChanged = isVersionChanged(fillFormatEffValue, colorFormat);

            colorFormat = fillFormatEffValue;

            IBaseSlide slide = getOwnerSlide(localData);
            boolean themeChanged = false;
            if (slide != null)
            {
                long currentThemeVersion = ((FormatDataSource)slide.createThemeEffective()).getVersion();
                // themeVersion starts at 0, so the first refresh on a slide whose theme version
                // isn't 0 counts as a theme change.
                themeChanged = (themeVersion & 0xffffffffL) != (currentThemeVersion & 0xffffffffL);
                themeVersion = currentThemeVersion;
            }

            if (versionChanged || colorChanged || themeChanged)
                onSlideChanged(slide, (colorFormat != null) ? new SlideContext(colorFormat.resolveRgbForSlide(slide), colorFormat) : SlideContext.EMPTY);

            // Stored last, so if anything above throws, the old version stays and the next refresh
            // redoes the work.
            this.version = version;
        }
        else
            throw new ArgumentNullException();
    }

    static boolean isVersionChanged(IVersionedComponent from, IVersionedComponent to)
    {
        // Both null means unchanged; different references mean changed.
        return (to == null && from == null) ? false : (!(to == from) || (to.getVersion() != from.getVersion()));
    }

    private final IVersionedComponent localData;
    private Class<TLocalData> localClass;
    private Class<TEffectiveData> effectiveClass;
    private long themeVersion;
    long version;
    ColorFormat colorFormat;
}
