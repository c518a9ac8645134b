/*
 * Computes a slide's effective background by inheriting from the slide one level up and laying the
 * local background over it. fromBackground picks that level: the layout for a slide, the master
 * notes slide for a notes slide, the master for a layout. Masters fall back to a shared solid-fill
 * default. copyFromBackground merges the local fill, effect, style index, shape and color.
 * applyToSlide then resolves these against the slide and picks the theme fill for a themed
 * background. getFillFormat throws while the type is -1, so callers must copy before they read.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;

/** 
 Represents an effective background of a shape, slide or master.
*/
class BackgroundEffectiveData extends ShapeEffectiveData implements IBackgroundEffectiveData
{
    // -1: not defined, 0: themed, 1: own background
    private byte type;
    
    /**
     * This is the own fill, used when the type is 1. copyFromBackground copies the inherited fill
     * into it, then merges the local fill over it.
     */
    private FillFormatData2 fillFormat = new FillFormatData2(this);
    /**
     * Set only by applyToSlide when the type is 0, so a themed background returns null from
     * getFillFormat until applyToSlide runs.
     */
    private FillFormatData2 themeFillFormat;
    /**
     * This no-fill becomes the themed fill when the low 16 bits of the style index are zero.
     */
    private final FillFormatData2 defaultFillFormat = FillFormatData2.createNoFill();
    
    private final EffectFormatData2 effectFormat = new EffectFormatData2(this);
    /**
     * Holds the inherited color with the local style color applied. applyToSlide resolves it, and
     * a copy of the result feeds theme fill resolution.
     */
    private final ResolvedColor colorFormatData;
    /**
     * Only the low 16 bits count. A value n greater than 0 selects theme background fill style
     * n-1; for example, 3 selects item 2.
     */
    private int styleIndex;
    
    /**
     Returns the fill format.
    */
    @Override
    public final IFillFormatEffectiveData getFillFormat()
    {
        if (this.type == 1)
        {
            return this.fillFormat;
        }
        else if (this.type == 0)
        {
            return this.themeFillFormat;
        }
        else
        {
            // Reached while the type is still -1, the constructor's value, or when the source
            // copied in carried -1.
            throw new com.aspose.slides.exceptions.Exception("Unknown/NotDefined effective background type.");
        }
    }
    
    /**
     Returns the effect format.
    */
    @Override
    public final IEffectFormatEffectiveData getEffectFormat()
    {
        return this.effectFormat;
    }

    /**
     * Returns the raw type value (-1, 0 or 1); isEquivalentTo compares backgrounds by it.
     */
    final byte hasThemeChanged() {
        return this.type;
    }

    private IShape shape;

    /**
     * Returns the shape taken from the parent's style tracker, or the source's shape when the
     * parent's type was -1.
     */
    final IShape hasFontSchemeChanged() {
        return this.shape;
    }

    private static final BackgroundEffectiveData defaultInstance = createDefault();

    /**
     * Shared default used for masters and unknown components: own background with a solid white
     * fill.
     */
    private static BackgroundEffectiveData createDefault()
    {
        // The parent is null and only the type and fill are set, so the effect, color and style
        // index keep their constructed values.
        BackgroundEffectiveData effectiveData = new BackgroundEffectiveData((Background)null);
        effectiveData.type = 1;
        effectiveData.fillFormat = FillFormatData2.createSolidFillNoColor();
        // A master without a background of its own shows a white page.
        effectiveData.fillFormat.getSolidFill().attachListeners(com.aspose.slides.internal.imaging3.CaseOption.getWhite().toArgb());
        return effectiveData;
    }

    static BackgroundEffectiveData fromBackground(Background background) {
        IPresentationComponent slideComponent = background.getParent_IPresentationComponent();
        
        // This is the slide one level up whose effective background is inherited.
        BaseSlide slide = null;
        if (ValueConverter.isInstanceOf(slideComponent, Slide.class))
        {
            slide = (BaseSlide)((Slide)slideComponent).getLayoutSlide();
        }
        else if (ValueConverter.isInstanceOf(slideComponent, NotesSlide.class))
        {
            slide = (BaseSlide)((NotesSlide)slideComponent).getPresentation().getMasterNotesSlideManager().getMasterNotesSlide();
        }
        else if (ValueConverter.isInstanceOf(slideComponent, LayoutSlide.class))
        {
            slide = (BaseSlide)((LayoutSlide)slideComponent).getMasterSlide();
        }
        else if ((ValueConverter.isInstanceOf(slideComponent, MasterSlide.class) ||
                ValueConverter.isInstanceOf(slideComponent, MasterNotesSlide.class)) ||
                ValueConverter.isInstanceOf(slideComponent, MasterHandoutSlide.class))
        {
            // Masters have no level above them, so they take the shared default.
            return defaultInstance;
        }

        if (slide != null)
            return ((Background)slide.getBackground()).getEffectiveData();

        // Also reached for any other component type, or when the lookup yields a null slide.
        return defaultInstance;
    }

    BackgroundEffectiveData(Background parent)
    {
        super(parent);

        this.type = -1;
        this.colorFormatData = new ResolvedColor();
        this.styleIndex = 0;
    }

    void copyFromBackground(BackgroundDataSource source, Background parent)
    {
        BackgroundEffectiveData effectiveData = (BackgroundEffectiveData)source;
        this.type = effectiveData.type;
        this.fillFormat.copyFrom(effectiveData.fillFormat);
        this.effectFormat.copyFrom(effectiveData.effectFormat);
        this.styleIndex = effectiveData.styleIndex;
        this.shape = effectiveData.shape;

        // A parent type of -1 means the local background defines nothing, so the fill, type, style
        // index and shape stay as inherited.
        boolean doOverride = parent.getType() != -1;

        ColorFormat styleColor = null;
        if (doOverride)
        {
            styleColor = (ColorFormat)parent.getStyleColor();
            this.fillFormat.mergeFormat((FillFormat)parent.getFillFormat());
        }

        // An own background (1) takes its own effect format, a themed one (0) takes a new
        // EffectFormat on the parent, and -1 keeps the inherited effect.
        if (parent.getType() == 1)
            this.effectFormat.setFrom((EffectFormat) parent.getEffectFormat());
        else if (parent.getType() == 0)
            this.effectFormat.setFrom(new EffectFormat(parent));

        if (doOverride)
        {
            if (parent.getType() != -1)
                this.type = parent.getType();

            // A local style index with zero low bits keeps the inherited one; for example, local 0
            // over inherited 2 stays 2.
            if ((parent.getStyleIndex() & 0xffff) != 0)
                this.styleIndex = parent.getStyleIndex();

            this.shape = parent.getStyleTracker().getShape();
        }

        // styleColor is null here when the parent's type is -1.
        this.colorFormatData.inheritFromWithColor(effectiveData.colorFormatData, styleColor);
    }

    @Override
    void applyToSlide(IBaseSlide slide, SlideContext slideContext)
    {
        // The fill, effect and color are resolved first because the theme fill below reads the
        // resolved color output.
        this.fillFormat.applyToSlide(slide, slideContext);
        this.effectFormat.applyToSlide(slide, slideContext);
        this.colorFormatData.resolve(slide, slideContext);
        if (this.type == 0)
        {
            // Style index n picks entry n-1 of the theme's resolved fill styles, given a copy of
            // the resolved color.
            if ((this.styleIndex & 0xffff) > 0)
            {
                this.themeFillFormat = (FillFormatData2) ((EffectiveFormatScheme) slide.createThemeEffective().getFormatScheme())
                        .resolveSlideFillStyles(slide, this.colorFormatData.getResolvedOutput().copy())
                        .get_Item((this.styleIndex & 0xffff) - 1);
            }
            else
            {
                // With no style index, the themed fill is the no-fill, which still gets applied to
                // the slide.
                this.themeFillFormat = this.defaultFillFormat;
                this.defaultFillFormat.applyToSlide(slide, slideContext);
            }
        }
    }
    
    boolean isEquivalentTo(BackgroundEffectiveData other)
    {
        if (other == null)
            return false;

        // Only the type and the fill chosen by getFillFormat are compared; the effect format and
        // style index are ignored. If both types are -1, getFillFormat throws.
        if (this.hasThemeChanged() != other.hasThemeChanged())
            return false;

        return getFillFormat().equals(other.getFillFormat());
    }

    @Override
    boolean isEqualTo(EffectStyleBase effectStyle) {
        // A null argument passes the cast and gives false; any other non-BackgroundEffectiveData
        // throws ClassCastException.
        return isEquivalentTo((BackgroundEffectiveData) effectStyle);
    }

    @Override
    void copyFrom(BackgroundDataSource dataSource, Object root) {
        // root must be the Background being resolved; its local settings override those copied
        // from dataSource.
        copyFromBackground(dataSource, (Background)root);
    }
}
