/*
 * Holds a resolved fill: its kind, a foreground and a background colour, and optional image data.
 * The static create methods build it from each source that carries fill settings: format objects,
 * effective data, line fills, style adapters and effect layers. Each one switches on the source's
 * fill type. It returns a plain instance for solid, no-fill and undefined fills, and the
 * GradientFill, PatternFill or PictureFillBrush subclasses otherwise. The FillContext passed in
 * supplies the colour context for resolving colours for the slide, and the frame and path that the
 * geometry getters read. Copies go through cloneFormat, which duplicates the two colours but
 * shares the rest.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.CaseOption;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.imageprocessing.Matrix;
import com.aspose.slides.internal.imaging3.RectangleF;

class FillFormatCore implements IGenericCloneable, Cloneable {

    /**
     * A stored colour is reported only when its matching has flag is set; otherwise the getter
     * returns a transparent copy.
     */
    private CaseOption fillColor = new CaseOption();
    private CaseOption backColor = new CaseOption();
    private boolean hasFillColor = false;
    private boolean hasBackColor = false;
    /**
     * -1 means unset, and getFillType reports it as 0; the constructors in this class set 1 for a
     * solid colour and 0 for no fill.
     */
    protected byte fillType = -1;
    protected Matrix colorMatrix;
    protected IImageTransformOCollectionEffectiveData imageTransform;
    /**
     * Null for instances made by the public no-argument and colour constructors; every geometry
     * getter checks it before use.
     */
    protected FillContext context;

    /**
     * Makes a solid fill with no context; the argument is copied into this object's own colour
     * instance, so later changes to the argument do not reach the fill.
     */
    public FillFormatCore(CaseOption color) {
        this("_default");
        hasFillColor = true;
        color.copyTo(fillColor);
        this.fillType = 1;
    }

    /**
     * Same as the public colour constructor but keeps the parent context, so the factory-built
     * fill can later read the frame and path.
     */
    private FillFormatCore(CaseOption color, FillContext parent) {
        this(parent);
        hasFillColor = true;
        color.copyTo(fillColor);
        fillType = 1;
    }

    /**
     * Starts as a black solid fill and then sets the type to 0, so the instance reports no fill
     * while getFillColor still returns black.
     */
    public FillFormatCore() {
        this (CaseOption.getBlack().cloneValue());
        this.fillType = 0;
    }

    /**
     * Leaves fillType at -1, so getFillType reports 0 and both colours read as transparent; this
     * is the fallback for missing or unknown sources.
     */
    public FillFormatCore(FillContext context) {
        this("_default");
        this.context = context;
    }

    /**
     * Dispatches on the runtime type of the source: a FillFormat goes to createFromFormat and a
     * ResolvedFill goes to createFromData with its effectiveData. A null source gives an unset
     * fill, and any other type throws NotSupportedException.
     */
    public static FillFormatCore createFromSource(FillContext parent, IFillParamSource source) {
        if (ValueConverter.isInstanceOf(source, FillFormat.class))
            return createFromFormat(parent, (FillFormat) source);
        if (ValueConverter.isInstanceOf(source, ResolvedFill.class))
            return createFromData(parent, ((ResolvedFill) source).effectiveData);
        if (source == null)
            return new FillFormatCore(parent);
        throw new NotSupportedException();
    }

    /**
     * Falls back to an unset fill when the source, the gradient data or the picture data is null.
     * It passes the inverse of getRotateWithShape as the absolute flag, so a fill that does not
     * rotate with the shape is laid out absolutely.
     */
    public static FillFormatCore createFromData(FillContext parent, FillFormatData2 toCreate) {
        FillFormatCore result = null;
        if (toCreate == null)
            return new FillFormatCore(parent);
        switch (toCreate.getFillType()) {
        case FillType.NoFill:
            result = createNoFill(parent);
            break;
        case FillType.Solid: {
                // The solid colour is taken from hasFontSchemeChanged() and cloned, so the fill
                // holds its own value.
                result = new FillFormatCore(toCreate.hasFontSchemeChanged().cloneValue(), parent);
                break;
            }
        case FillType.Gradient: {
                GradientFormatData gradientFormatEffectiveData = (GradientFormatData)toCreate.getGradientFormat();
                if (gradientFormatEffectiveData == null)
                    return new FillFormatCore(parent);
                result = new GradientFill(parent, gradientFormatEffectiveData, !toCreate.getRotateWithShape());
                break;
            }
        case FillType.Pattern: {
                IPatternFormatEffectiveData pattern = toCreate.getPatternFormat();
                // The pattern data is cast to PatternFormatData to read its stored colour values,
                // which are cloned before they are handed to the fill.
                result = new PatternFill(parent, ((PatternFormatData) pattern).getForeColorValue().cloneValue(), ((PatternFormatData) pattern)
                        .getBackColorValue().cloneValue(), pattern.getPatternStyle(),
                        !toCreate.getRotateWithShape());
                break;
            }
        case FillType.Picture: {
                PictureFillFormatEffectiveData picFillFormat = (PictureFillFormatEffectiveData) toCreate
                        .getPictureFillFormat();
                if (picFillFormat == null)
                    return new FillFormatCore(parent);
                result = new PictureFillBrush(parent, picFillFormat, !toCreate.getRotateWithShape());
                break;
            }
        default:
            result = new FillFormatCore(parent);
            break;
        }
        return result;
    }

    /**
     * Resolves both pattern colours to RGB against the parent's colour context, so the PatternFill
     * receives fixed colours rather than colour formats; parent must be non-null because its
     * colorContext is read.
     */
    private static PatternFill createPattern(FillContext parent, IPatternFormat format, boolean isAbsolute) {
        return new PatternFill(
                parent,
                ((ColorFormat)format.getForeColor()).resolveRgbForSlide(parent.colorContext).toColor().cloneValue(),
                ((ColorFormat)format.getBackColor()).resolveRgbForSlide(parent.colorContext).toColor().cloneValue(),
                format.getPatternStyle(),
                isAbsolute);
    }

    /**
     * Line fills have no picture case, so a picture line fill and any unknown type fall through to
     * an unset fill. Gradients use the constructor without an absolute flag, and patterns are
     * never laid out absolutely.
     */
    public static FillFormatCore createFromLine(FillContext parent, LineFillFormat toCreate) {
        if (toCreate == null)
            return new FillFormatCore(parent);
        switch (toCreate.getFillType())
        {
        case FillType.NotDefined:
            return new FillFormatCore(parent);
        case FillType.NoFill:
            return createNoFill(parent);
        case FillType.Solid:
            CaseOption col = ((ColorFormat)toCreate.getSolidFillColor()).resolveRgbForSlide(parent.colorContext).toColor().cloneValue();
            return new FillFormatCore(col.copy(), parent);
        case FillType.Gradient:
            IGradientFormat gradObj = toCreate.getGradientFormat();
            // A gradient needs at least two stops; with fewer, the line's solid fill colour is
            // used instead of any stop colour.
            if (gradObj.getGradientStops().size() < 2)
            {
                return new FillFormatCore(((ColorFormat) toCreate.getSolidFillColor()).getColorValue().cloneValue(), parent);
            }
            else {
                return new GradientFill(parent, gradObj);
            }
        case FillType.Pattern:
            IPatternFormat pattern = toCreate.getPatternFormat();
            return createPattern(parent, pattern, false);
        }
        return new FillFormatCore(parent);
    }

    /**
     * getRotateWithShape is compared with 0 here. A result of 0 means the fill does not rotate
     * with the shape, and that comparison is passed as the absolute flag to gradient, pattern and
     * picture fills.
     */
    public static FillFormatCore createFromFormat(FillContext parent, FillFormat toCreate) {
        if (toCreate == null) {
            return new FillFormatCore(parent);
        }
        switch (toCreate.getFillType()) {
        case FillType.NotDefined:
            return new FillFormatCore(parent);
        case FillType.NoFill:
            return createNoFill(parent);
        case FillType.Solid:
            // Solid colours are resolved to RGB for the slide through the parent's colour context,
            // and a copy is handed to the constructor.
            CaseOption col = ((ColorFormat) toCreate.getSolidFillColor())
                    .resolveRgbForSlide(parent.colorContext).toColor().cloneValue();
            return new FillFormatCore(col.copy(), parent);
        case FillType.Gradient:
            GradientFormat gradObj = (GradientFormat) toCreate.getGradientFormat();
            if (gradObj == null) {
                return new FillFormatCore(parent);
            } else {
                return new GradientFill(parent, gradObj, toCreate.getRotateWithShape() == 0);
            }
        case FillType.Pattern: {
                IPatternFormat pattern = toCreate.getPatternFormat();
                return createPattern(parent, pattern, toCreate.getRotateWithShape() == 0);
            }
        case FillType.Picture: {
                PictureFillFormat fillPic = (PictureFillFormat) toCreate.getPictureFillFormat();
                return new PictureFillBrush(parent, fillPic, toCreate.getRotateWithShape() == 0);
            }
        }
        return new FillFormatCore(parent);
    }

    /**
     * Works like createFromFormat, except that a NotDefined format becomes a transparent solid
     * fill instead of an unset one, so the caller gets fillType 1 and a colour that is reported as
     * set.
     */
    public static FillFormatCore createChecked(FillContext parent, FillFormat toCreate) {
        if (toCreate == null) {
            return new FillFormatCore(parent);
        }

        switch (toCreate.getFillType()) {
        case FillType.NotDefined:
            return new FillFormatCore(CaseOption.getTransparent().copy(), parent);
        default:
            return createFromFormat(parent, toCreate);
        }
    }

    /**
     * Leaves every field at its initializer; the other constructors chain here and then set what
     * they need, and the string argument only selects this overload.
     */
    private FillFormatCore(String forDerived) {
    }

    /**
     * Builds the fill for an effect layer and shades or tints its colours by layerWeight; a weight
     * of 0 is rejected with ArgumentException. Solid and pattern colours are adjusted here through
     * adjustColor, while gradient and picture fills receive the weight in their constructors.
     */
    public static FillFormatCore createFromEffect(FillContext parent, IFillFormatEffectiveData format, byte layerWeight,
            EffectFormat effectivetRef) {
        if (layerWeight == 0)
            throw new ArgumentException();
        FillFormatCore result = null;
        switch (format.getFillType()) {
        case FillType.NotDefined:
            result = new FillFormatCore(parent);
            break;
        case FillType.NoFill:
            result = createNoFill(parent);
            break;
        case FillType.Solid:
            CaseOption usedColor = ((FillFormatData2) format).hasFontSchemeChanged().cloneValue();
            if (needsAdjust(layerWeight)) {
                // adjustColor works on a copy, and its result is copied back into usedColor, so
                // the cloned value is replaced in place.
                adjustColor(usedColor.copy(), layerWeight).copyTo(usedColor);
            }
            result = new FillFormatCore(usedColor.copy(), parent);
            break;
        case FillType.Gradient:
            GradientFormatData gradFmt = (GradientFormatData) format.getGradientFormat();
            result = new GradientFill(parent, gradFmt, layerWeight, !format.getRotateWithShape());
            break;
        case FillType.Pattern:
            IPatternFormatEffectiveData patternData = format.getPatternFormat();
            CaseOption frCol = ((PatternFormatData) patternData).getForeColorValue().cloneValue();
            CaseOption bkCol = ((PatternFormatData) patternData).getBackColorValue().cloneValue();
            if (needsAdjust(layerWeight)) {
                adjustColor(frCol.copy(), layerWeight).copyTo(frCol);
                adjustColor(bkCol.copy(), layerWeight).copyTo(bkCol);
            }
            result = new PatternFill(parent, frCol.copy(), bkCol.copy(), patternData.getPatternStyle(),
                    !format.getRotateWithShape());
            break;
        case FillType.Picture:
            PictureFillFormatEffectiveData pictureFillData = (PictureFillFormatEffectiveData) format
                    .getPictureFillFormat();
            result = new PictureFillBrush(parent, pictureFillData, layerWeight, effectivetRef,
                    !format.getRotateWithShape());
            break;
        default:
            result = new FillFormatCore(parent);
            break;
        }
        return result;
    }

    /**
     * An unset fill with its type forced to 0, so it reports no fill and zero opacity but still
     * carries the parent context.
     */
    private static FillFormatCore createNoFill(FillContext parent) {
        FillFormatCore result = new FillFormatCore(parent);
        result.fillType = 0;
        return result;
    }

    /**
     * Reads the fill from a style adapter, which must be non-null. A picture fill is not handled
     * and falls to the default unset fill, and patterns are never laid out absolutely.
     */
    public static FillFormatCore createFromStyle(FillContext parent, FillFormatAdapter style) {
        FillFormatCore result = null;
        switch (style.getFillType()) {
        case FillType.NotDefined:
            result = new FillFormatCore(parent);
            break;
        case FillType.NoFill:
            result = createNoFill(parent);
            break;
        case FillType.Solid:
            result = new FillFormatCore(style.getSolidFillColor().cloneValue(), parent);
            break;
        case FillType.Gradient:
            GradientFormatData gradFmt = (GradientFormatData) style.getGradientFormat();
            // With fewer than two stops the gradient collapses to a solid fill of the first stop's
            // colour; for example, a single red stop at position 0.3 yields a plain red fill.
            if (gradFmt.getGradientStops().size() < 2) {
                result = new FillFormatCore(
                        ((GradientStopEffectiveData) gradFmt.getGradientStops().get_Item(0)).getColorValue().cloneValue(), parent);
            } else {
                result = new GradientFill(parent, gradFmt, 0);
            }
            break;
        case FillType.Pattern:
            IPatternFormatEffectiveData pattern = style.getPatternFormat();
            result = new PatternFill(parent, ((PatternFormatData) pattern).getForeColorValue().cloneValue(),
                    ((PatternFormatData) pattern).getBackColorValue().cloneValue(), pattern.getPatternStyle(),
                    false);
            break;
        default:
            result = new FillFormatCore(parent);
            break;
        }
        return result;
    }

    /**
     * Works like createFromData but has no null guards and no rotate-with-shape flag. Gradient and
     * picture fills use their shorter constructors, patterns are never absolute, and a gradient
     * with fewer than two stops becomes a solid fill of the first stop's colour.
     */
    public static FillFormatCore createFromEffectiveData(FillContext parent, FillFormatData2 toCreate) {
        switch (toCreate.getFillType()) {
        case FillType.NotDefined:
            return new FillFormatCore(parent);
        case FillType.NoFill:
            return createNoFill(parent);
        case FillType.Solid:
            return new FillFormatCore(toCreate.hasFontSchemeChanged().cloneValue(), parent);
        case FillType.Gradient: {
                GradientFormatData gradObj = (GradientFormatData) toCreate.getGradientFormat();
                if (gradObj.getGradientStops().size() < 2) {
                    return new FillFormatCore(
                            ((GradientStopEffectiveData) gradObj.getGradientStops().get_Item(0)).getColorValue().cloneValue(),
                            parent);
                } else {
                    return new GradientFill(parent, gradObj);
                }
            }
        case FillType.Pattern: {
                IPatternFormatEffectiveData pattern = toCreate.getPatternFormat();
                return new PatternFill(parent, ((PatternFormatData) pattern).getForeColorValue().cloneValue(),
                        ((PatternFormatData) pattern).getBackColorValue().cloneValue(), pattern.getPatternStyle(),
                        false);
            }
        case FillType.Picture: {
                PictureFillFormatEffectiveData picData = (PictureFillFormatEffectiveData) toCreate
                        .getPictureFillFormat();
                return new PictureFillBrush(parent, picData);
            }
        }
        return new FillFormatCore(parent);
    }

    /**
     * Shifts the angle by 90 degrees, converts it to a short and adds one full turn if the result
     * is negative. For example, -120 becomes -30 and is returned as 330, while 45 gives 135.
     * Results at or above 360 are not wrapped down.
     */
    public final short convertAngle(float angle) {
        angle += 90f;
        short angleBase = ValueConverter.toShort(angle, 13);
        if (angleBase < 0) {
            angleBase += 360;
        }
        return angleBase;
    }

    // Expands the rectangle outwards to whole-number edges.
    public static RectangleF roundRect(RectangleF rect) {
        int x = ValueConverter.toInt(com.aspose.slides.ms.System.IndexMath.floor(rect.getLeft()), 14);
        int y = ValueConverter.toInt(com.aspose.slides.ms.System.IndexMath.floor(rect.getTop()), 14);
        int x2 = ValueConverter.toInt(com.aspose.slides.ms.System.IndexMath.ceiling(rect.getRight()), 14);
        int y2 = ValueConverter.toInt(com.aspose.slides.ms.System.IndexMath.ceiling(rect.getBottom()), 14);
        // Example: left 1.2, top 0.5, right 3.7 and bottom 2.0 give x 1, y 0, x2 4 and y2 2, so
        // the result starts at 1,0 with a size of 3 by 2.
        return new RectangleF(x, y, (float) x2 - x, (float) y2 - y);
    }

    /**
     * Ignores the frame argument and returns an ordinary copy that shares the same context.
     */
    public final FillFormatCore cloneForFrame(IShapeFrame forFrame) {
        return copy();
    }

    /**
     * Returns the stored instance itself rather than a copy, so a caller that modifies it changes
     * this fill; when no colour is set, a fresh transparent copy is returned on each call.
     */
    public final CaseOption getFillColor() {
        if (hasFillColor)
            return fillColor;
        return CaseOption.getTransparent().copy();
    }

    /**
     * How opaque the fill is, from 0 to 1: nothing for no fill, the colour's alpha for a solid
     * fill, and fully opaque for the fills drawn from gradients or pictures.
     */
    public final float getOpacity() {
        switch (getFillType()) {
            case 0:
                return 0f;
            case 1:
                // Alpha is masked to 0..255 and then scaled, so an alpha of 128 gives about 0.502.
                return (getFillColor().getAlpha() & 0xff) / 255f;
            default:
                return 1f;
        }
    }

    /**
     * Marks the colour as set and copies the value in, so the getter then returns it; fillType is
     * not changed.
     */
    public final void setFillColor(CaseOption value) {
        hasFillColor = true;
        value.copyTo(fillColor);
    }

    public final CaseOption getBackColor() {
        if (hasBackColor)
            return backColor;
        return CaseOption.getTransparent().copy();
    }

    public final void setBackColor(CaseOption value) {
        hasBackColor = true;
        value.copyTo(backColor);
    }

    public final IImageTransformOCollectionEffectiveData getImageTransforms() {
        return imageTransform;
    }

    /**
     * An unset type (-1) reads as 0, the same as no fill, so callers cannot tell the two apart
     * through this getter.
     */
    public final byte getFillType() {
        if (this.fillType != -1)
            return this.fillType;
        return 0;
    }

    final Matrix getExtraData() {
        return colorMatrix;
    }

    /**
     * True for exactly the four weights that adjustColor changes; any other weight leaves colours
     * as they are.
     */
    static boolean needsAdjust(byte layerWeight) {
        return layerWeight == 4 || layerWeight == 5 || layerWeight == 2 || layerWeight == 3;
    }

    /**
     * Weights 4 and 5 darken each channel to 60% and 80% of its value, and weights 2 and 3 lighten
     * it by keeping 60% and 80% of its distance from 255. Alpha is kept and integer division
     * truncates. Example: a red channel of 200 becomes 120 under weight 4, and under weight 2 it
     * becomes 255 - 55*6/10 = 222.
     */
    static CaseOption adjustColor(CaseOption base, byte layerWeight) {
        switch (layerWeight) {
        case 4:
            return CaseOption.fromArgb(base.getA() & 0xff,
                    ( base.getR() & 0xff) * 6 / 10,
                    ( base.getG() & 0xff) * 6 / 10,
                    ( base.getB() & 0xff) * 6 / 10);
        case 5:
            return CaseOption.fromArgb(base.getA() & 0xff,
                    ( base.getR() & 0xff) * 8 / 10,
                    ( base.getG() & 0xff) * 8 / 10,
                    ( base.getB() & 0xff) * 8 / 10);
        case 2:
            return CaseOption.fromArgb(base.getA() & 0xff,
                    255 - (255 - ( base.getR() & 0xff)) * 6 / 10,
                    255 - (255 - ( base.getG() & 0xff)) * 6 / 10,
                    255 - (255 - ( base.getB() & 0xff)) * 6 / 10);
        case 3:
            return CaseOption.fromArgb(base.getA() & 0xff,
                    255 - (255 - ( base.getR() & 0xff)) * 8 / 10,
                    255 - (255 - ( base.getG() & 0xff)) * 8 / 10,
                    255 - (255 - ( base.getB() & 0xff)) * 8 / 10);
        }
        return base;
    }

    /**
     * Turns sorted position-to-colour stops into a ColorBlend that reaches 0 and 1. It adds a stop
     * at 0 with the first colour when the first position is above 0, and a stop at 1 with the last
     * colour when the last position is below 1. A null list returns null. Example: 0.2 red and 0.8
     * blue give four entries: 0 red, 0.2 red, 0.8 blue and 1 blue.
     */
    static ColorBlend createGradientStops(
            SortedList<Float, CaseOption> stops) {
        if (stops == null)
            return null;

        int count = stops.size();
        int i = 0;
        // The count is worked out first so that the blend is created at its final size; i serves
        // first as index 0 for the key lookup and then as the offset that a leading stop adds.
        int result_count = count + (stops.getKeys().get_Item(i) > 0 ? 1 : 0) + (stops.getKeys().get_Item(count - 1) < 1f ? 1 : 0);
        ColorBlend result = new ColorBlend(result_count);

        if (i != result_count) {
            // A leading stop at 0 moves every copied stop one place to the right by incrementing
            // i.
            if (stops.getKeys().get_Item(0) > 0f) {
                result.getPositions()[0] = 0f;
                i++;
                stops.getValues().get_Item(0).copyTo(result.getColors()[0]);
            }
        }
        for (int j = 0; j < count; ++j) {
            result.getPositions()[i + j] = stops.getKeys().get_Item(j);
            stops.getValues().get_Item(j).copyTo(result.getColors()[i + j]);
        }
        // i + count falls short of result_count only when a trailing stop was counted, so the
        // inner check repeats that same condition.
        if (i + count != result_count) {
            if (stops.getKeys().get_Item(count - 1) < 1f) {
                result.getPositions()[i + count] = 1f;
                stops.getValues().get_Item(count - 1).copyTo(result.getColors()[i + count]);
            }
        }
        return result;
    }

    public final FillContext getContext() {
        return context;
    }

    /**
     * The bounds of the frame the fill is drawn in; empty without a frame.
     */
    public final RectangleF getFrame() {
        ShapeFrame frame = context != null ? context.frame : null;
        return frame != null ? new RectangleF(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight()) : new RectangleF();
    }

    /**
     * The centre of the frame, about which the fill turns and flips with the shape.
     */
    public final com.aspose.slides.internal.imaging3.PointF getOffset() {
        ShapeFrame frame = context != null ? context.frame : null;
        // x comes from the frame's own centre and y from its top plus half its height; without a
        // context or frame the origin is returned.
        return frame != null ? new com.aspose.slides.internal.imaging3.PointF(frame.getCenterX(), frame.getY() + frame.getHeight() / 2f)
                : new com.aspose.slides.internal.imaging3.PointF(0f, 0f);
    }

    /**
     * True when the frame is flipped horizontally.
     */
    public final boolean isFlipX() {
        return context != null && context.frame != null && context.frame.getFlipH() == NullableBool.True;
    }

    /**
     * True when the frame is flipped vertically.
     */
    public final boolean isFlipY() {
        return context != null && context.frame != null && context.frame.getFlipV() == NullableBool.True;
    }

    /**
     * The frame's rotation in degrees; 0 without a frame.
     */
    public final float getRotation() {
        return context != null && context.frame != null ? context.frame.getRotation() : 0f;
    }

    /**
     * The outline of the shape being filled, or null when the fill covers the frame.
     */
    public final com.aspose.slides.internal.drawing2d.PathData getPathData() {
        return context != null ? context.pathData : null;
    }

    public final FillFormatCore copy() {
        return (FillFormatCore) cloneFormat();
    }

    /**
     * A copy whose type is forced to 1, so it reports a solid fill whatever type the original had.
     */
    public final FillFormatCore copyMarked() {
        FillFormatCore result = (FillFormatCore) cloneFormat();
        result.fillType = 1;
        return result;
    }

    /**
     * A shallow clone with the colors copied deeply, so setting a color on the copy does not
     * change the original; colorMatrix and context are shared.
     */
    protected Object cloneFormat() {
        try {
            // super.clone copies every field shallowly, including the has flags and the fields of
            // any subclass, so a subclass holding mutable state has to copy that state itself.
            FillFormatCore clone = (FillFormatCore) super.clone();
            if (this.fillColor != null) {
                clone.fillColor = this.fillColor.copy();
            }
            if (this.backColor != null) {
                clone.backColor = this.backColor.copy();
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            // Cannot happen because the class implements Cloneable; the exception is rethrown
            // unchecked so callers need no handler.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
