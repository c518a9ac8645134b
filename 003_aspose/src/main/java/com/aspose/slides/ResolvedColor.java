/*
 * Works out the concrete color for a slide by following where it comes from. It may come from a
 * color set directly, one inherited from a parent ResolvedColor, a slide or layout level color,
 * the slide context's background, or a fallback held in listeners. Callers build it, optionally
 * link it with inheritFrom or setDirectColor, then call resolve; until then getResolvedOutput and
 * getSchemeColorIndex throw. resolve fills resolvedOutput, schemeColorIndex and effectiveColor and
 * stores the context color as layoutColor, which children pick up as their slideColor in
 * inheritFrom. Equality compares only resolved outputs.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;

class ResolvedColor {
    /**
     * Fallback color, copied from the parent or set by attachListeners; resolve uses it when no
     * other source gives a color.
     */
    private CaseOption listeners;
    private CaseOption resolvedOutput;
    private ResolvedColor parent;
    private ColorFormat inheritedColor;
    private ColorFormat slideColor;
    ColorFormat directColor;
    private ColorFormat layoutColor;
    private int schemeColorIndex;
    private ColorFormat effectiveColor;
    private boolean resolved;

    final CaseOption getResolvedOutput() {
        if (!resolved)
            throw new InvalidOperationException("Color is not resolved yet.");

        return resolvedOutput;
    }

    /**
     * Whether resolve has run, so that the accessors that depend on its outcome answer.
     */
    final boolean isResolved() {
        return resolved;
    }

    final int getSchemeColorIndex() {
        if (!resolved)
            throw new InvalidOperationException("Color is not resolved yet.");

        return schemeColorIndex;
    }

    /**
     * Usable before resolve once a direct color of a set type is present; returns effectiveColor
     * when resolve or setDirectColor stored one, else directColor.
     */
    final ColorFormat getEffectiveColor() {
        if (!resolved && directColor.getColorType() == -1)
            throw new InvalidOperationException("Source of color is not defined.");

        return effectiveColor == null ? directColor : effectiveColor;
    }

    ResolvedColor() {
        this.listeners = new CaseOption();
        this.resolvedOutput = new CaseOption();
    }

    ResolvedColor(ResolvedColor parent) {
        this();

        inheritFrom(parent);
    }

    ResolvedColor(ColorFormat inheritedColor) {
        this();

        setDirectColor(inheritedColor);
    }

    /**
     * Clears the sources and schemeColorIndex only; resolved, resolvedOutput, listeners and
     * layoutColor keep their values.
     */
    final void reset() {
        this.parent = null;
        this.inheritedColor = null;
        this.slideColor = null;
        this.directColor = null;
        this.schemeColorIndex = -1;
        this.effectiveColor = null;
    }

    final void attachListeners(CaseOption dstCol) {
        dstCol.copyTo(this.listeners);
    }

    /**
     * As attachListeners(CaseOption), for a color given as a 32-bit ARGB value.
     */
    final void attachListeners(int argb) {
        attachListeners(CaseOption.fromArgb(argb));
    }

    final void inheritFrom(ResolvedColor parent) {
        // Takes the parent's nearest defined color and level color. parent.layoutColor is set only
        // by the parent's resolve, so inheriting before that yields the parent's own slideColor.
        this.inheritedColor = parent.directColor != null ? parent.directColor : parent.inheritedColor;
        this.slideColor = parent.layoutColor != null ? parent.layoutColor : parent.slideColor;
        this.parent = parent;
        parent.listeners.copyTo(this.listeners);
    }

    final void inheritFromWithColor(ResolvedColor parent, ColorFormat directColor) {
        inheritFrom(parent);
        if (directColor != null)
            setDirectColor(directColor);
    }

    /**
     * Colors of type -1 are ignored, so an unset color never replaces one already present.
     */
    final void setDirectColor(ColorFormat directColor) {
        if (directColor.getColorType() != -1) {
            this.directColor = directColor;
            this.effectiveColor = directColor;
        }
    }

    /**
     * The direct color wins if present; with nothing inherited, the background, the slide color or
     * listeners is used. Otherwise the owner of the inherited color (a slide, a Theme, a TextStyle
     * or none) picks the case. In several cases a non-null context background is copied out and
     * the context color becomes directColor and effectiveColor. With an owner of another kind no
     * branch writes resolvedOutput, yet resolved is still set.
     */
    final void resolve(IBaseSlide slide, SlideContext context) {
        FloatColor backgroundColor = context.getFloatColor();
        ColorFormat contextColor = context.getColor();

        // Stored for children, which read it in inheritFrom as their slideColor.
        layoutColor = contextColor;

        if (this.directColor != null)
        {
            directColor.resolveColorDataInSlide(slide, backgroundColor).copyTo(resolvedOutput);

            // Only scheme colors (type 3) report an index; others report -1.
            schemeColorIndex = directColor.getColorType() == 3
                    ? directColor.getSchemeColor()
                    : -1;

            effectiveColor = directColor;
        }
        else if (this.inheritedColor == null)
        {
            if (backgroundColor != null)
            {
                backgroundColor.toColor().copyTo(resolvedOutput);

                directColor = contextColor;
                schemeColorIndex = directColor != null
                        ? directColor.getSchemeColor()
                        : -1;

                effectiveColor = directColor;
            }
            else
            {
                ((slideColor != null) ? slideColor.resolveRgbForSlide(slide).toColor() : listeners).copyTo(resolvedOutput);
                schemeColorIndex = (slideColor != null && slideColor.getColorType() == 3)
                        ? slideColor.getSchemeColor()
                        : -1;
            }
        }
        else
        {
            BaseSlide inheritedFromSlide = ValueConverter.castTo(this.inheritedColor.getParentObject(), BaseSlide.class);
            if (inheritedFromSlide != null)
            {
                BaseSlide effectiveSourceSlide = contextColor == null
                        ? null
                        : ValueConverter.castTo(contextColor.getParentObject(), BaseSlide.class);

                // Same slide or its parent slide: reuse the parent's resolved color.
                if (inheritedFromSlide == slide ||
                        (effectiveSourceSlide != null &&
                                (effectiveSourceSlide == inheritedFromSlide ||
                                        effectiveSourceSlide == inheritedFromSlide.getParentSlide())))
                {
                    // parent is set by inheritFrom together with inheritedColor, and its
                    // getResolvedOutput throws unless the parent has been resolved first.
                    parent.getResolvedOutput().copyTo(resolvedOutput);
                    schemeColorIndex = parent.getSchemeColorIndex();
                    this.effectiveColor = parent.effectiveColor;
                }
                else if (backgroundColor != null && !ValueConverter.isInstanceOf(inheritedFromSlide, Slide.class))
                {
                    // Reached for colors inherited from a slide that is not a Slide instance, when
                    // the context has a background.
                    backgroundColor.toColor().copyTo(resolvedOutput);

                    directColor = contextColor;
                    schemeColorIndex = directColor != null
                            ? directColor.getSchemeColor()
                            : -1;

                    effectiveColor = directColor;
                }
                else
                {
                    resolveForSlide(slide).copyTo(resolvedOutput);
                }
            }
            else if (ValueConverter.isInstanceOf(this.inheritedColor.getParentObject(), Theme.class))
            {
                // A theme color left unset defers to the background or the listeners fallback.
                if (this.inheritedColor.getColorType() == -1)
                {
                    if (backgroundColor != null)
                    {
                        backgroundColor.toColor().copyTo(resolvedOutput);

                        directColor = contextColor;
                        schemeColorIndex = directColor != null
                                ? directColor.getSchemeColor()
                                : -1;

                        effectiveColor = directColor;
                    }
                    else
                    {
                        listeners.copyTo(resolvedOutput);
                    }
                }
                else
                {
                    resolveInherited(slide, backgroundColor).copyTo(resolvedOutput);
                }
            }
            else if (ValueConverter.isInstanceOf(this.inheritedColor.getParentObject(), TextStyle.class))
            {
                // The text style's immediate parent decides: a text frame owned by a slide
                // component resolves the inherited color against the background, and anything else
                // uses the background or resolves for the slide.
                TextFrameFormat inpTf = ValueConverter.castTo(((TextStyle)inheritedColor.getParentObject()).getParent_Immediate(), TextFrameFormat.class);
                if (inpTf != null && ValueConverter.isInstanceOf(inpTf.getParent_IPresentationComponent(), ISlideComponent.class))
                {
                    resolveInherited(slide, backgroundColor).copyTo(resolvedOutput);
                }
                else
                {
                    if (backgroundColor != null)
                    {
                        backgroundColor.toColor().copyTo(resolvedOutput);

                        directColor = contextColor;
                        schemeColorIndex = directColor != null
                                ? directColor.getSchemeColor()
                                : -1;

                        effectiveColor = directColor;
                    }
                    else
                    {
                        resolveForSlide(slide).copyTo(resolvedOutput);
                    }
                }
            }
            else if (this.inheritedColor.getParentObject() == null)
            {
                // Parentless colors held by a PresentationComponentHolder use the background or
                // resolve for the slide; other parentless colors go to resolveFallback, which does
                // the same.
                if (ValueConverter.isInstanceOf(this.inheritedColor.getParent_IPresentationComponent(), PresentationComponentHolder.class))
                    if (backgroundColor != null)
                    {
                        backgroundColor.toColor().copyTo(resolvedOutput);

                        directColor = contextColor;
                        schemeColorIndex = directColor != null
                                ? directColor.getSchemeColor()
                                : -1;

                        effectiveColor = directColor;
                    }
                    else
                    {
                        resolveForSlide(slide).copyTo(resolvedOutput);
                    }
                else
                {
                    resolveFallback(backgroundColor, context, slide);
                }
            }
        }

        // Set after every branch, so the guarded accessors answer from here on.
        resolved = true;
    }

    private void resolveFallback(FloatColor backgroundColor, SlideContext context, IBaseSlide slide) {
        if (backgroundColor != null)
        {
            backgroundColor.toColor().copyTo(resolvedOutput);

            this.directColor = context.getColor();
            this.schemeColorIndex = context.getColor() != null
                    ? context.getColor().getSchemeColor()
                    : -1;
            this.effectiveColor = context.getColor();
        }
        else
        {
            resolveForSlide(slide).copyTo(resolvedOutput);
        }
    }

    /**
     * Resolves without a background.
     */
    private CaseOption resolveForSlide(IBaseSlide slide) {
        return resolveInherited(slide, null);
    }

    /**
     * A scheme color (type 3) is resolved in the slide itself and records its index. Otherwise the
     * parent's result is reused when the parent is resolved, and the inherited color is resolved
     * directly when it is not; those two branches leave schemeColorIndex as it was.
     */
    private CaseOption resolveInherited(IBaseSlide slide, FloatColor backgroundColor) {
        CaseOption inherited;

        if (this.inheritedColor.getColorType() == 3)
        {
            schemeColorIndex = this.inheritedColor.getSchemeColor();
            this.effectiveColor = this.inheritedColor;

            inherited = this.inheritedColor.resolveColorDataInSlide(slide, backgroundColor);
        }
        else if (!parent.resolved)
        {
            this.effectiveColor = this.inheritedColor;

          inherited = this.inheritedColor.resolveColorDataInSlide(slide, backgroundColor);
        }
        else
        {
            this.effectiveColor = parent.effectiveColor;

            inherited = parent.getResolvedOutput();
        }

        return inherited;
    }

    @Override
    public boolean equals(Object obj) {
        ResolvedColor c = ValueConverter.castTo(obj, ResolvedColor.class);
        if (c == null)
            return false;

        return isResolvedEqual(c);
    }

    /**
     * A constant keeps hashCode consistent with equals, whose result depends on mutable resolved
     * state.
     */
    @Override
    public int hashCode() {
        return 23454;
    }

    /**
     * Unresolved colors are never equal, not even to themselves; two resolved ones are equal when
     * their outputs are, compared against a clone of x's output.
     */
    final boolean isResolvedEqual(ResolvedColor x) {
        if (x == null)
            return false;

        if (this.resolved && x.resolved)
        {
            if (!this.resolvedOutput.equals(x.resolvedOutput.cloneValue()))
                return false;

            return true;
        }

        return false;
    }
}
