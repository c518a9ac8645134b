/*
 * Holds a pattern fill made of a style byte and two color formats, and renders it as a tile image
 * either with given colors or with its own colors resolved on the owning slide. Setters, reset and
 * loadEffective bump a private counter, and getVersion adds that counter to both colors' versions,
 * so a change to any of the three gives a new version. The owning slide and presentation are found
 * by walking up the parent chain on first use and then cached. A style of -1 marks that no pattern
 * style is set.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.conversion.ValueConverter;

import java.awt.Color;
import java.awt.image.BufferedImage;

class PatternFormatImpl implements IPatternFormat, IVersionedComponent, ParentComponent {
    /**
     * Both color formats are final, so copy and reset change their contents instead of replacing
     * them, and references returned by the getters stay in use.
     */
    private final ColorFormat foreColor;
    private final ColorFormat backColor;
    private byte patternStyle;
    private final ParentComponent parent;
    private IPresentationComponent presentationComponent;
    private ISlideComponent slideComponent;
    private long version;

    PatternFormatImpl(ParentComponent parent, ColorFormat foreColor, ColorFormat backColor) {
        this.parent = parent;
        this.foreColor = foreColor;
        this.backColor = backColor;
        // The style starts unset, and the version counter starts at zero without being bumped.
        this.patternStyle = -1;
    }

    /**
     * A pattern with no style yet and two new undefined colors held by this format.
     */
    /**
     * Back to the undefined state: no style and both colors undefined.
     */
    final void reset() {
        this.patternStyle = -1;
        this.foreColor.reset();
        this.backColor.reset();
        this.incrementVersion();
    }

    PatternFormatImpl(ParentComponent parent) {
        this.parent = parent;
        this.foreColor = new ColorFormat(this);
        this.backColor = new ColorFormat(this);
        this.patternStyle = -1;
    }

    @Override
    public final byte getPatternStyle() {
        return this.patternStyle;
    }

    @Override
    public final void setPatternStyle(byte value) {
        this.patternStyle = value;
        this.incrementVersion();
    }

    @Override
    public final IColorFormat getForeColor() {
        return this.foreColor;
    }

    @Override
    public final IColorFormat getBackColor() {
        return this.backColor;
    }

    @Override
    public final BufferedImage getTileImage(Color background, Color foreground) {
        // Only the stored style is used here; the stored fore and back colors are ignored in favor
        // of the given ones.
        return Bitmap.unwrapImage(this.buildTile(CaseOption.fromColor(background), CaseOption.fromColor(foreground)));
    }

    Bitmap buildTile(CaseOption background, CaseOption foreground) {
        return PatternFormat.createPatternBitmap(false, this.patternStyle, background.toArgb(), foreground.toArgb());
    }

    @Override
    public final BufferedImage getTileImage(Color styleColor) {
        return Bitmap.unwrapImage(this.buildSingleColorTile(CaseOption.fromColor(styleColor)));
    }

    Bitmap buildSingleColorTile(CaseOption styleColor) {
        IBaseSlide slide = this.getSlide();
        FloatColor css = new FloatColor(styleColor.toArgb());
        // Both stored colors are resolved against the owning slide, which is null when no slide
        // ancestor exists, with the given style color passed as context to each; back is passed
        // before fore, the same argument order buildTile uses.
        return PatternFormat.createPatternBitmap(false, this.patternStyle, this.backColor.resolveColorDataInSlide(slide, css).toArgb(), this.foreColor.resolveColorDataInSlide(slide, css).toArgb());
    }

    final void copyFrom(IPatternFormat src) {
        // This format's own counter is not bumped here; setFrom adds that step.
        this.patternStyle = src.getPatternStyle();
        this.foreColor.copyFrom(src.getForeColor());
        this.backColor.copyFrom(src.getBackColor());
    }

    final void setFrom(IPatternFormat src) {
        this.copyFrom(src);
        this.incrementVersion();
    }

    final void loadEffective(IPatternFormatEffectiveData src) {
        this.patternStyle = src.getPatternStyle();
        // src must be a PatternFormatData, otherwise the cast throws ClassCastException.
        this.foreColor.setColorValue(((PatternFormatData) src).getInternalForeColor());
        this.backColor.setColorValue(((PatternFormatData) src).getInternalBackColor());
        this.incrementVersion();
    }

    final ISlideComponent getSlideComponent() {
        // A failed lookup leaves the cache null, so the parent chain is searched again on the next
        // call.
        if (this.slideComponent == null) {
            // The one-element array is the out-parameter the lookup fills in.
            ISlideComponent[] refSlideComponent = new ISlideComponent[]{this.slideComponent};
            ComponentLookup.findAncestor(ISlideComponent.class, this.parent, refSlideComponent);
            this.slideComponent = refSlideComponent[0];
        }

        return this.slideComponent;
    }

    final IBaseSlide getSlide() {
        ISlideComponent slideComponent = this.getSlideComponent();
        return slideComponent != null ? slideComponent.getSlide() : null;
    }

    // Own version plus both color versions, wrapped to 32 unsigned bits.
    @Override
    public final long getVersion() {
        // For example, with own version 0xFFFFFFFF, fore version 1 and back version 2, the first
        // sum masks to 0 and the result is 2.
        return ((this.version & 4294967295L) + (this.foreColor.getVersion() & 4294967295L) & 4294967295L)
                + (this.backColor.getVersion() & 4294967295L) & 4294967295L;
    }

    private void incrementVersion() {
        ++this.version;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return this.parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (this.presentationComponent == null) {
            IPresentationComponent[] refPresentationComponent = new IPresentationComponent[]{this.presentationComponent};
            ComponentLookup.findAncestor(IPresentationComponent.class, this.parent, refPresentationComponent);
            this.presentationComponent = refPresentationComponent[0];
        }

        return this.presentationComponent;
    }

    @Override
    public boolean equals(Object obj) {
        IPatternFormat value = ValueConverter.castTo(obj, IPatternFormat.class);
        if (value == null) {
            // Objects that are not pattern formats fall back to the inherited equals.
            return super.equals(obj);
        } else if (!this.foreColor.equals(value.getForeColor())) {
            return false;
        } else if (!this.backColor.equals(value.getBackColor())) {
            return false;
        } else {
            return this.patternStyle == value.getPatternStyle();
        }

    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal formats on equal hash codes, even though the style and
        // colors that equals compares can change.
        return 23456;
    }
}
