/*
 * Keeps a shape's effective formatting in step with its local data, its parent chain, the theme,
 * its colour and the font scheme. A root instance wraps local data, while a derived instance wraps
 * a parent and passes updateEffective up the chain to the root. At the root, updateEffective adds
 * two 32-bit versions and copies from the effective format when the sum moves. It also reapplies
 * slide colour or refreshes the slide when the colour format, theme version or font scheme
 * changes. getOrCreate and createEffective can share one instance between shapes that have no
 * format of their own, through a ResultCache on the theme effective keyed by version, colour
 * format and resolved colour.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func2;

/**
 * Base class for effective data.
 */
@SuppressWarnings("unchecked")
abstract class ShapeEffectiveData<TLocalData, TEffectiveData extends ShapeEffectiveData<TLocalData, TEffectiveData>>
        extends EffectStyleBase<TLocalData, TEffectiveData> implements FormatDataSource {

    /**
     * Set only by the root constructor. Derived instances keep it null and rely on parent.
     */
    private IVersionedComponent source;
    FormatDataSource parent;

    ColorFormat colorFormat;

    private long effectiveVersion;
    private long fontSchemeHash;
    private long themeVersion;
    private FontScheme fontScheme;
    private ResultCache cache;

    /**
     * This is a root effective data.
     *
     * @param localData The local data of the shape.
     */
    ShapeEffectiveData(TLocalData localData) {
        cache = null;
        this.source = (IVersionedComponent) localData;
        // Both start at all ones in 32 bits, so the first updateEffective sees a changed version
        // unless the computed sum happens to equal that value.
        this.effectiveVersion = 4294967295L;
        this.fontSchemeHash = 4294967295L;
    }

    /**
     * This effective data is based on another effective data.
     *
     * @param parent The parent effective data.
     */
    ShapeEffectiveData(FormatDataSource parent) {
        cache = null;
        this.parent = parent;
        // Derived instances leave source null and fontSchemeHash at 0.
        this.effectiveVersion = 4294967295L;
    }

    final TLocalData getLocalData() {
        return (TLocalData) source;
    }

    final IBaseSlide getSlide2() {
        return findSlide(source);
    }

    static IBaseSlide findSlide(IVersionedComponent versioned) {
        // Returns null for null input, or when the component's parent is not an ISlideComponent.
        if (versioned == null)
            return null;

        ISlideComponent component
                = ValueConverter.castTo(versioned.getParent_IPresentationComponent(), ISlideComponent.class);
        return component != null ? component.getSlide() : null;
    }

    /**
     * Returns effective version of this effective data.
     *
     * @return Local data version + parent's effective version.
     */
    @Override
    public final long getVersion() {
        return this.effectiveVersion;
    }

    final ColorFormat getColorFormat() {
        return this.colorFormat;
    }

    boolean isExtraDirty(boolean dirty) {
        return false;
    }

    final void updateEffective(Class<TEffectiveData> type) {
        // Derived instances hand the whole update to the parent chain; only the root compares
        // versions.
        if (this.parent != null)
            ((ShapeEffectiveData) this.parent).updateEffective(type);

        else {
            if (this.source == null)
                throw new ArgumentNullException();

            ShapeEffectiveData effective = FormatHelper.castFormat(type, this.getLocalData());
            long hash = 0;

            // The local version plus the version of the effective format's parent (or of the
            // format itself when it has no parent), wrapped to 32 bits. For example, 5 and 10 give
            // 15, while 4294967295 plus 2 gives 1.
            long version = (this.source.getVersion() & 4294967295L)
                    + ((effective.parent == null ? effective.getVersion() : effective.parent.getVersion()) & 4294967295L)
                    & 4294967295L;

            boolean changed = (version & 4294967295L) != (this.effectiveVersion & 4294967295L);
            if ((version & 4294967295L) != (this.effectiveVersion & 4294967295L))
                this.copyFrom(effective, this.getLocalData());

            // Subclasses can force a change through isExtraDirty; the base version returns false.
            changed |= this.isExtraDirty(changed);
            // The colour and theme checks run before the if, so their stored state updates on
            // every pass, not only when the version moved.
            boolean colorFormatChanged = this.updateColorFormat((TEffectiveData) effective);
            boolean hasThemeChanged = this.hasThemeChanged();

            if (changed || colorFormatChanged || hasThemeChanged) {
                final IBaseSlide slide = this.getSlide2();
                this.applyToSlide(slide, this.colorFormat != null
                        ? new SlideContext(this.colorFormat.resolveRgbForSlide(slide), this.colorFormat)
                        : SlideContext.EMPTY);
            }

            // hasFontSchemeChanged is called first so that its stored scheme and hash refresh on
            // every pass.
            if ((this.hasFontSchemeChanged() || changed))
                this.refreshSlide(this.getSlide2());

            // The version is stored last. If an apply or refresh step throws, the old version
            // remains, and the next call sees the difference again.
            this.effectiveVersion = version;
        }
    }

    final boolean updateColorFormat(TEffectiveData effectiveData) {
        ColorFormat tempColorFrmt = ColorResolver.resolveColor(source);

        // A resolved colour whose colour type is -1 counts as absent, and the effective data's
        // colour format is used instead.
        ColorFormat tempColorFormat = tempColorFrmt != null && tempColorFrmt.getColorType() != -1
                ? tempColorFrmt : effectiveData.colorFormat;

        final boolean changed = isVersionChanged(tempColorFormat, colorFormat);

        colorFormat = tempColorFormat;
        return changed;
    }

    private boolean hasThemeChanged() {
        if (ValueConverter.isInstanceOf(this, ThemeEffectiveData.class)) {
            return false;
        }

        if (getSlide2() == null)
            return false;

        final long version = ((FormatDataSource) getSlide2().createThemeEffective()).getVersion();
        final boolean changed = (themeVersion & 4294967295L) != (version & 4294967295L);
        themeVersion = version;
        return changed;
    }

    private boolean hasFontSchemeChanged() {
        if (ValueConverter.isInstanceOf(this, ThemeEffectiveData.class)) {
            return false;
        }

        // With no slide this always reports a change, so refreshSlide runs on every update.
        if (getSlide2() == null)
            return true;

        final FontScheme scheme = ((ThemeEffectiveData) getSlide2().createThemeEffective()).getBaseFontScheme();
        final long hash = scheme != null ? scheme.getHash() : 0L;
        // Either a different scheme object or a different hash counts as a change; a null scheme
        // hashes as 0.
        final boolean changed = (fontScheme != scheme) || ((fontSchemeHash & 0xffffffffL) != (hash & 0xffffffffL));

        fontScheme = scheme;
        fontSchemeHash = hash;
        return changed;
    }

    static boolean isVersionChanged(IVersionedComponent lhs, IVersionedComponent rhs) {
        if (rhs == null && lhs == null)
            return false;
        // Different references count as changed without reading their versions, so a null on one
        // side returns true before getVersion is called.
        return (rhs != lhs) || (rhs.getVersion() != lhs.getVersion());
    }

    static <TEffectiveData extends ShapeEffectiveData, TLocalData> TEffectiveData getOrCreate(
            Class<TEffectiveData> type,
            TEffectiveData[] effective,
            TLocalData localData,
            Func2<TLocalData, TEffectiveData, TEffectiveData> creator) {

        // The array is a one-element out slot. A shared instance from createEffective is returned
        // without being stored in the slot; only a new instance made by creator with a null parent
        // is stored there.
        if (effective[0] == null) {
            final ShapeEffectiveData created = createEffective(type, localData, creator);
            if (created != null) {
                return (TEffectiveData) created;
            } else {
                effective[0] = creator.call(localData, null);
            }
        }

        return effective[0];
    }

    static <TEffectiveData extends ShapeEffectiveData, TLocalData> TEffectiveData createEffective(
            Class<TEffectiveData> type,
            TLocalData localData,
            Func2<TLocalData, TEffectiveData, TEffectiveData> creator) {

        final PVIObject data = ValueConverter.castTo(localData, PVIObject.class);
        if (data == null || data.getSlide() == null)
            return null;
        if (data.getPresentation() == null)
            return null;

        ShapeEffectiveData effective = null;
        final TEffectiveData themeEffective = (TEffectiveData) FormatHelper.castFormat((Class) type, localData);
        // Sharing applies only when the theme effective has local data and the shape has no own
        // format, is not a format group member and has no fill. Otherwise this method returns
        // null.
        final boolean cachingNeeded = themeEffective.getLocalData() != null
                && !data.hasOwnFormat()
                && !FormatHelper.isFormatGroupMember(data)
                && !FormatHelper.isFormatWithFill(data);

        if (cachingNeeded) {
            final ColorFormat colorFormatOverride = ColorResolver.resolveColor(data);
            final ColorFormat colorFormat = colorFormatOverride != null
                    && colorFormatOverride.getColorType() != -1
                    ? colorFormatOverride
                    : themeEffective.getColorFormat();

            final FloatColor color = colorFormat != null
                    ? colorFormat.resolveRgbForSlide(data.getSlide())
                    : null;

            final ResultCache cache = themeEffective.getCache();
            final CacheKey key = new CacheKey();
            // The key is the theme version, the chosen colour format and the resolved RGB.
            // Separate duplicates are passed to find and to add, so the stored key is not this
            // instance.
            key.tag = themeEffective.getVersion();
            key.colorFormat = colorFormat;
            key.fillFormat = color;

            final ShapeEffectiveData tempEffective = cache.find(key.duplicate());
            if (tempEffective != null) {
                return (TEffectiveData) tempEffective;
            }

            final SlideContext slideContext = colorFormat != null
                    ? new SlideContext(color, colorFormat)
                    : SlideContext.EMPTY;

            effective = creator.call(localData, themeEffective);
            effective.applyToSlide(effective.getSlide2(), slideContext);
            effective.refreshSlide(effective.getSlide2());
            // The shared instance's version is one past the theme effective's version, wrapped to
            // 32 bits.
            effective.effectiveVersion = (themeEffective.getVersion() & 4294967295L) + 1 & 4294967295L;

            // The instance is stored in the theme effective's cache, so later shapes with an equal
            // key receive this same instance.
            cache.add(key.duplicate(), effective);
        }

        return (TEffectiveData) effective;
    }

    ResultCache getCache() {
        // The cache is created on first use.
        if (cache == null) {
            cache = new ResultCache();
        }
        return cache;
    }
}
