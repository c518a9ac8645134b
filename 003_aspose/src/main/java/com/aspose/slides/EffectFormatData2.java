/*
 * Holds the resolved set of eight effects for an effect format, each either a read-only effect
 * object or null when absent. createEffectiveData picks where inherited values come from (a theme
 * effect style, a base placeholder, the shape owning a text portion, or a chart style) and falls
 * back to the shared EMPTY instance. loadFrom, setFrom and copyFrom fill the slots from a format
 * or from another instance. isExtraDirty pulls in a group parent's effects when the shape has none
 * of its own, and isEqualTo compares the eight slots. applyToSlide forwards a slide change to the
 * effects that take one.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ObjectEquality;

final class EffectFormatData2
        extends ShapeEffectiveData<EffectFormat, EffectFormatData2>
        implements IEffectFormatEffectiveData {

    /**
     * The eight effect slots; null means the effect is absent, and isNoEffects is true only when
     * all eight are null.
     */
    BlurEffectiveData blurEffect;
    FillOverlayData fillOverlayEffect;
    GlowEffectImpl glowEffect;
    InnerShadowData innerShadowEffect;
    OuterShadowEffectData outerShadowEffect;
    PresetShadowData presetShadowEffect;
    ReflectionEffectiveData reflectionEffect;
    SoftEdgeEffectiveData softEdgeEffect;

    /**
     * Grouped-source data seen at the last isExtraDirty call. Its version at that call is kept in
     * previousVersion so it can be compared on the next call.
     */
    private EffectFormatData2 previousEffect; //Shape via GroupedSource dependency.

    /**
     * Stored masked to the low 32 bits, so it matches the masked current version it is compared
     * with in isExtraDirty.
     */
    private long previousVersion;

    /**
     * Shared result for every case in createEffectiveData that finds no source. All its slots are
     * null, so it reports no effects. Callers receive this same instance, so it must not be filled
     * in.
     */
    private static final EffectFormatData2 EMPTY = createEmpty();

    /**
     * Both constructors start with every slot cleared through hasFontSchemeChanged.
     */
    EffectFormatData2(EffectFormat format) {
        super(format);

        hasFontSchemeChanged();
    }

    EffectFormatData2(FormatDataSource source) {
        super(source);

        hasFontSchemeChanged();
    }

    private void hasFontSchemeChanged() {
        blurEffect = null;
        fillOverlayEffect = null;
        glowEffect = null;
        innerShadowEffect = null;
        outerShadowEffect = null;
        presetShadowEffect = null;
        reflectionEffect = null;
        softEdgeEffect = null;
    }

    /**
     * Drops every resolved effect, leaving the object in the no-effects state until it is loaded
     * again.
     */
    final void hasThemeChanged() {
        blurEffect = null;
        fillOverlayEffect = null;
        glowEffect = null;
        innerShadowEffect = null;
        outerShadowEffect = null;
        presetShadowEffect = null;
        reflectionEffect = null;
        softEdgeEffect = null;
    }

    @Override
    public final boolean isNoEffects() {
        return blurEffect == null && fillOverlayEffect == null && glowEffect == null && innerShadowEffect == null && outerShadowEffect == null && presetShadowEffect == null && reflectionEffect == null && softEdgeEffect == null;
    }

    @Override
    public final IBlurEffectiveData getBlurEffect() {
        return blurEffect;
    }

    @Override
    public final IFillOverlayEffectiveData getFillOverlayEffect() {
        return fillOverlayEffect;
    }

    @Override
    public final IGlowEffectiveData getGlowEffect() {
        return glowEffect;
    }

    @Override
    public final IInnerShadowEffectiveData getInnerShadowEffect() {
        return innerShadowEffect;
    }

    @Override
    public final IOuterShadowEffectiveData getOuterShadowEffect() {
        return outerShadowEffect;
    }

    @Override
    public final IPresetShadowEffectiveData getPresetShadowEffect() {
        return presetShadowEffect;
    }

    @Override
    public final IReflectionEffectiveData getReflectionEffect() {
        return reflectionEffect;
    }

    @Override
    public final ISoftEdgeEffectiveData getSoftEdgeEffect() {
        return softEdgeEffect;
    }

    /**
     * Resolves inherited effects for a format whose parent is a shape, a format scheme, a text
     * portion or a chart series; any other parent kind throws NotImplementedException. A geometry
     * shape with a shape style takes the theme effect style at that style's index. Other shapes
     * inherit from their base placeholder. Every lookup that finds nothing yields EMPTY.
     */
    static EffectFormatData2 createEffectiveData(EffectFormat format) {
        IPresentationComponent parent = format.getParent_IPresentationComponent();

        if (ValueConverter.isInstanceOf(parent, Shape.class)) {
            Shape shape = (Shape) parent;
            if (ValueConverter.isInstanceOf(shape, GeometryShape.class) && ((GeometryShape) shape).getShapeStyle() != null) {
                IShapeStyle shapeStyle = ((GeometryShape) shape).getShapeStyle();

                IBaseSlide slide = findSlide(format);
                ThemeEffectiveData themeEffective = slide != null ? (ThemeEffectiveData) slide.createThemeEffective() : null;
                if (themeEffective != null) {
                    EffectFormatData2 result = themeEffective.getEffectStyle(shapeStyle.getEffectStyleIndex());
                    return result != null ? result : EMPTY;
                }

                return EMPTY;
            }

            // A shape without a base placeholder has nothing to inherit and gets EMPTY.
            Shape basePlaceholder = shape.getBasePlaceholder();
            return basePlaceholder != null ? basePlaceholder.getEffectFormatInternal().getEffectiveData() : EMPTY;
        }

        if (ValueConverter.isInstanceOf(parent, FormatScheme.class)) {
            return EMPTY;
        }

        if (ValueConverter.isInstanceOf(parent, Portion.class)) {
            Portion portion = (Portion) parent;
            // A portion not attached to a parent has no shape to inherit from; otherwise it uses
            // the effective effects of the shape that holds its paragraph.
            if (portion.getParent_Immediate() == null) {
                return EMPTY;
            }
            return ((EffectFormat) portion.getParentParagraph().getParentShape().getEffectFormat()).getEffectiveData();
        }

        if (ValueConverter.isInstanceOf(parent, ChartSeries.class)) {
            ChartSeries etalon = ValueConverter.castTo(parent, ChartSeries.class);
            // Series of type 32 never take theme effects.
            if (etalon.getType() == 32)
                return EMPTY;

            if (ChartTypeCharacterizer.isChartTypeDoughnut(etalon.getType()) || ChartTypeCharacterizer.isChartTypePie(etalon.getType()) || ChartTypeCharacterizer.isChartTypeColumn(etalon.getType()) || ChartTypeCharacterizer.isChartTypeBar(etalon.getType())) {
                // Only doughnut, pie, column and bar series whose chart style lies outside 32 to
                // 39 use a theme effect style; every other series, and any case with no slide or
                // theme, gets EMPTY.
                if (etalon.getChart().getStyle() < 32 || etalon.getChart().getStyle() > 39) {
                    IBaseSlide slide = findSlide(format);
                    ThemeEffectiveData themeEffective = slide != null ? (ThemeEffectiveData) slide.createThemeEffective() : null;
                    // The theme effect style index is ((style + 1) / 9) % 3 in unsigned 32-bit
                    // arithmetic. Style 10 gives 11 / 9 = 1, then 1 % 3 = 1. Style 26 gives 27 / 9
                    // = 3, then 3 % 3 = 0.
                    long key = (((etalon.getChart().getStyle() + 1 & 4294967295L) / 9 & 4294967295L) % 3) & 4294967295L;

                    if (themeEffective != null) {
                        EffectFormatData2 result = themeEffective.getEffectStyle(key);
                        return result != null ? result : EMPTY;
                    }
                }
            }
            return EMPTY;
        }
        throw new NotImplementedException();
    }

    /**
     * Builds the shared EMPTY value with no format and all eight slots null.
     */
    private static EffectFormatData2 createEmpty() {
        EffectFormatData2 itemTmp = new EffectFormatData2((EffectFormat) null);
        itemTmp.blurEffect = null;
        itemTmp.fillOverlayEffect = null;
        itemTmp.glowEffect = null;
        itemTmp.innerShadowEffect = null;
        itemTmp.outerShadowEffect = null;
        itemTmp.presetShadowEffect = null;
        itemTmp.reflectionEffect = null;
        itemTmp.softEdgeEffect = null;
        return itemTmp;
    }

    /**
     * Copies the eight slot references from another EffectFormatData2, so the effect objects end
     * up shared by both instances. The cast throws ClassCastException for any other kind of data
     * source.
     */
    final void copyFrom(BackgroundDataSource data) {
        EffectFormatData2 other = (EffectFormatData2) data;
        this.blurEffect = other.blurEffect;
        this.fillOverlayEffect = other.fillOverlayEffect;
        this.glowEffect = other.glowEffect;
        this.innerShadowEffect = other.innerShadowEffect;
        this.outerShadowEffect = other.outerShadowEffect;
        this.presetShadowEffect = other.presetShadowEffect;
        this.reflectionEffect = other.reflectionEffect;
        this.softEdgeEffect = other.softEdgeEffect;
    }

    @Override
    void copyFrom(BackgroundDataSource data, EffectFormat format) {
        copyFrom(data);
        loadFrom(format);
    }

    /**
     * Takes the effects of the format as they are: each of the eight effects the format has, and
     * null for each it lacks, so a format without effects clears them all.
     */
    final void setFrom(EffectFormat format) {
        if (!format.isNoEffects()) {
            // loadFrom writes only when format.hasAnyEffects() also holds; otherwise the previous
            // slots are kept.
            loadFrom(format);
        } else {
            this.blurEffect = null;
            this.fillOverlayEffect = null;
            this.glowEffect = null;
            this.innerShadowEffect = null;
            this.outerShadowEffect = null;
            this.presetShadowEffect = null;
            this.reflectionEffect = null;
            this.softEdgeEffect = null;
        }
    }

    /**
     * When the format reports any effects, each slot takes the object returned by getReadonly for
     * the matching effect, or null when the format lacks that effect. When the format reports
     * none, all slots are left as they were.
     */
    final void loadFrom(EffectFormat format) {
        if (format.hasAnyEffects()) {
            this.blurEffect = format.getBlurEffect() == null ? null : (BlurEffectiveData) ((EffectResult) format.getBlurEffect()).getReadonly();
            this.fillOverlayEffect = format.getFillOverlayEffect() == null ? null : (FillOverlayData) ((EffectResult) format.getFillOverlayEffect()).getReadonly();
            this.glowEffect = format.getGlowEffect() == null ? null : (GlowEffectImpl) ((EffectResult) format.getGlowEffect()).getReadonly();
            this.innerShadowEffect = format.getInnerShadowEffect() == null ? null : (InnerShadowData) ((EffectResult) format.getInnerShadowEffect()).getReadonly();
            this.outerShadowEffect = format.getOuterShadowEffect() == null ? null : (OuterShadowEffectData) ((EffectResult) format.getOuterShadowEffect()).getReadonly();
            this.presetShadowEffect = format.getPresetShadowEffect() == null ? null : (PresetShadowData) ((EffectResult) format.getPresetShadowEffect()).getReadonly();
            this.reflectionEffect = format.getReflectionEffect() == null ? null : (ReflectionEffectiveData) ((EffectResult) format.getReflectionEffect()).getReadonly();
            this.softEdgeEffect = format.getSoftEdgeEffect() == null ? null : (SoftEdgeEffectiveData) ((EffectResult) format.getSoftEdgeEffect()).getReadonly();
            // Each effect made here is loaded from its own data over its type's default.
            for (EffectDataBase effect : new EffectDataBase[] {blurEffect, fillOverlayEffect, glowEffect, innerShadowEffect,
                    outerShadowEffect, presetShadowEffect, reflectionEffect, softEdgeEffect})
                if (effect != null)
                    effect.refreshEffective(effect.getClass());
        }
    }

    @Override
    void applyToSlide(IBaseSlide slide, SlideContext context) {
        // Forwards the new slide and context to each fill overlay, glow, inner shadow, outer
        // shadow and preset shadow effect that is present; absent slots are skipped.
        if ((fillOverlayEffect != null)) {
            fillOverlayEffect.onSlideChanged(slide, context);
        }

        if ((glowEffect != null)) {
            glowEffect.onSlideChanged(slide, context);
        }

        if ((innerShadowEffect != null)) {
            innerShadowEffect.onSlideChanged(slide, context);
        }

        if ((outerShadowEffect != null)) {
            outerShadowEffect.onSlideChanged(slide, context);
        }

        if ((presetShadowEffect != null)) {
            presetShadowEffect.onSlideChanged(slide, context);
        }
    }

    /**
     * Returns the group parent's effective effects only for a grouped shape that has no effects of
     * its own and whose group parent's effective data has some. Every other case gives null,
     * including when the local parent is not a shape.
     */
    private EffectFormatData2 findGroupedEffect() {
        Shape shape = ValueConverter.castTo(getLocalData().getParent_IPresentationComponent(), Shape.class);

        if (shape != null && shape.isGrouped() && shape.getEffectFormat().isNoEffects()) {
            if (shape.getGroupParent() != null) {
                EffectFormatData2 effect = ((EffectFormat) shape.getGroupParent().getEffectFormat()).getEffectiveData();

                if (effect.isNoEffects()) {
                    return null;
                }

                return effect;
            }
        }
        return null;
    }

    /**
     * Reports whether group-inherited effects were copied in. They are copied when force is set,
     * when the previous call found no source, or when the source's 32-bit version differs from the
     * stored one. With no source, nothing is copied and previousEffect becomes null, so the next
     * source found is copied whatever its version.
     */
    @Override
    boolean isExtraDirty(boolean force) {
        boolean changed = false;

        EffectFormatData2 current = findGroupedEffect();

        if (current != null) {
            if (force
                    || previousEffect == null
                    || (current.getVersion() & 4294967295L) != previousVersion) {
                copyFrom(current);
                changed = true;
            }
            // The version is stored even when nothing was copied, so the next call compares
            // against the latest one.
            previousVersion = current.getVersion() & 4294967295L;
        }

        previousEffect = current;
        return changed;
    }

    /**
     * Null is never equal and the same instance always is; otherwise all eight slots must match
     * under ValueHelper.objectsEqual.
     */
    @Override
    boolean isEqualTo(EffectFormatData2 other) {
        if (other == null) {
            return false;
        }

        if (ObjectEquality.referenceEquals(this, other)) {
            return true;
        }

        return ValueHelper.objectsEqual(blurEffect, other.blurEffect)
                && ValueHelper.objectsEqual(fillOverlayEffect, other.fillOverlayEffect)
                && ValueHelper.objectsEqual(glowEffect, other.glowEffect)
                && ValueHelper.objectsEqual(innerShadowEffect, other.innerShadowEffect)
                && ValueHelper.objectsEqual(outerShadowEffect, other.outerShadowEffect)
                && ValueHelper.objectsEqual(presetShadowEffect, other.presetShadowEffect)
                && ValueHelper.objectsEqual(reflectionEffect, other.reflectionEffect)
                && ValueHelper.objectsEqual(softEdgeEffect, other.softEdgeEffect);
    }

    /**
     * Makes a new instance bound to format with every slot cleared by the constructor. It then
     * takes the source's slot references when source is not null, so a null source leaves all
     * slots empty.
     */
    static EffectFormatData2 createCopy(EffectFormat format, EffectFormatData2 source) {
        EffectFormatData2 copy = new EffectFormatData2(format);
        if (source != null) {
            copy.copyFrom(source);
        }
        return copy;
    }
}
