/*
 * Holds the effective fill that is resolved for a shape, table cell, text portion or theme style:
 * a fill type, a rotate flag, and solid, gradient, pattern and picture parts that are created on
 * first use. createEffective clones a parent effective through copyFrom, and copyFrom(source, o)
 * then layers the local FillFormat on top through fillFromFormat, which applies SmartArt and
 * AutoShape overrides last. resolveEffective chooses that parent according to the kind of
 * component that owns the format. For a fill of type Group, isExtraDirty copies the group parent's
 * effective data and tracks its version. applyToSlide resolves the active part against a slide,
 * and the public getters throw unless the fill type matches.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.delegates.Function2;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.drawing.ColorExtension;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

import java.awt.Color;

final class FillFormatData2 extends ShapeEffectiveData implements IFillFormatEffectiveData {
    /**
     * Fill type code; -1 means not yet resolved, after resetFields or hasThemeChanged, until
     * copyFrom or mergeFormat stores a real type.
     */
    byte fillType;
    /**
     * Three-state flag: -1 unset, 0 false, 1 true; getRotateWithShape reports true only for 1.
     */
    byte rotateWithShape;
    /**
     * Set by findGroupFill when the local fill is Group; copyProperties reads it on the source to
     * decide whether the copy keeps the Group type.
     */
    private boolean inheritsFromGroup;

    ResolvedColor solidFill;

    private GradientFormatData gradientFormat;
    private PatternFormatData patternFormat;
    private PictureFillFormatEffectiveData pictureFillFormat;

    /**
     * The group fill seen at the last isExtraDirty call, or null when the fill was not a group
     * fill; a null value forces the next group fill to be copied.
     */
    private FillFormatData2 previousEffective;
    /**
     * Version of that group fill, masked to an unsigned 32-bit value so it compares the same way
     * as the masked current version.
     */
    private long previousVersion;
    /**
     * Shared NoFill instance; resolveEffective returns it whenever no more specific parent
     * applies, so it must not be mutated.
     */
    static final FillFormatData2 defaultEffective = createNoFill();

    FillFormatData2(FillFormat localData) {
        super(localData);
        // Leaves the type and rotate flag at -1 and sets no parts; they stay empty until a copy or
        // merge fills them.
        resetFields();
    }

    FillFormatData2(FormatDataSource executionContext) {
        super(executionContext);
        resetFields();
    }

    //region Properties
    private void resetFields() {
        fillType = -1;
        rotateWithShape = -1;
        inheritsFromGroup = false;
    }

    /**
     * Puts the type and rotate flag back to -1 and resets every part that already exists, so
     * resolved values are recomputed; parts that were never created stay null.
     */
    final void hasThemeChanged() {
        fillType = -1;
        rotateWithShape = -1;
        if (solidFill != null)
        {
            solidFill.reset();
        }
        if (gradientFormat != null)
        {
            gradientFormat.reset();
        }
        if (patternFormat != null)
        {
            patternFormat.reset();
        }
        if (pictureFillFormat != null)
        {
            pictureFillFormat.reset();
        }

        inheritsFromGroup = false;
    }

    /**
     Gets type of fill.

     @return fill type
     */
    @Override
    public final byte getFillType() {
        return fillType;
    }

    /**
     Gets fill color.

     @return fill color

     @throws InvalidOperationException
     */
    @Override
    public final Color getSolidFillColor() {
        return CaseOption.toColor(hasFontSchemeChanged());
    }

    /**
     * Returns the solid part's resolved output only for a Solid fill; any other type throws
     * InvalidOperationException, and the message names the current type.
     */
    CaseOption hasFontSchemeChanged() {
        if (getFillType() == FillType.Solid) {
            return solidFill.getResolvedOutput();
        } else {
            throw new InvalidOperationException(StringExtensions.concat("SolidFillColor is unavailable for FillType=", EnumHelper.getName(FillType.class, getFillType())));
        }
    }

    /**
     Gets gradient format. Read-only {@link IGradientFormatEffectiveData}.

     @return gradient format

     @throws InvalidOperationException
     */
    @Override
    public final IGradientFormatEffectiveData getGradientFormat() {
        if (getFillType() == FillType.Gradient) {
            return gradientFormat;
        } else {
            throw new InvalidOperationException(StringExtensions.concat("GradientFormat is unavailable for FillType=", EnumHelper.getName(FillType.class, getFillType())));
        }
    }

    /**
     Gets pattern format. Read-only {@link IPatternFormatEffectiveData}.

     @return pattern format

     @throws InvalidOperationException
     */
    @Override
    public final IPatternFormatEffectiveData getPatternFormat() {
        if (getFillType() == FillType.Pattern) {
            return patternFormat;
        } else {
            throw new InvalidOperationException(StringExtensions.concat("PatternFormat is unavailable for FillType=", EnumHelper.getName(FillType.class, getFillType())));
        }
    }

    /**
     Gets Picture fill format. Read-only {@link IPictureFillFormatEffectiveData}.

     @return picture fill format

     @throws InvalidOperationException
     */
    @Override
    public final IPictureFillFormatEffectiveData getPictureFillFormat() {
        if (getFillType() == FillType.Picture) {
            return pictureFillFormat;
        } else {
            throw new InvalidOperationException(StringExtensions.concat("PictureFillFormat is unavailable for FillType=", EnumHelper.getName(FillType.class, getFillType())));
        }
    }

    /**
     Gets the flag specifies that the fill rotates with the shape.

     @return rotate with shape flag

     */
    @Override
    public final boolean getRotateWithShape() {
        return rotateWithShape == 1;
    }

    /**
     * The slide of the fill format this data resolves (null for a theme fill or a fill not on a
     * slide).
     */
    final IBaseSlide getOwnerSlide() {
        Object localData = getLocalData();
        // Only versioned components can report their slide; any other local data, including none
        // at all, yields null.
        return localData instanceof IVersionedComponent ? EffectDataBase.getOwnerSlide((IVersionedComponent) localData) : null;
    }

    final boolean isInheritsFromGroup() {
        return inheritsFromGroup;
    }
    //endregion

    final ResolvedColor getSolidFill() {
        // The part is created on first request; copies, merges and the factory methods all go
        // through these getters, so callers never see null from them.
        if (solidFill == null)
        {
            solidFill = new ResolvedColor();
        }
        return solidFill;
    }

    final GradientFormatData getGradientFormat2() {
        if (gradientFormat == null)
        {
            gradientFormat = new GradientFormatData();
        }
        return gradientFormat;
    }

    final PatternFormatData getPatternFormat2() {
        if (patternFormat == null)
        {
            patternFormat = new PatternFormatData();
        }
        return patternFormat;
    }

    final PictureFillFormatEffectiveData getPictureFillFormat2() {
        if (pictureFillFormat == null)
        {
            // The picture part is given this effective data as its owner, unlike the other parts,
            // which are built without arguments.
            pictureFillFormat = new PictureFillFormatEffectiveData(this);
        }
        return pictureFillFormat;
    }

    final void applySolidFill(FillFormat fillFormat) {
        // A non-Solid source leaves the solid part untouched.
        if (fillFormat.getFillType() == FillType.Solid)
        {
            getSolidFill().setDirectColor((ColorFormat) fillFormat.getSolidFillColor());
        }
    }

    /**
     * Builds the NoFill default with the rotate flag set to 1 and every part present, with the
     * solid and pattern colors bound to the default fore and back colors; defaultEffective is
     * built from it.
     */
    static FillFormatData2 createNoFill() {
        FillFormatData2 retFmt = new FillFormatData2((FillFormat) null);
        retFmt.fillType = FillType.NoFill;
        retFmt.rotateWithShape = 1;

        retFmt.getSolidFill().attachListeners(ColorExtension.getDefaultForeColor());
        retFmt.getPatternFormat2().foreColor.attachListeners(ColorExtension.getDefaultForeColor());
        retFmt.getPatternFormat2().backColor.attachListeners(ColorExtension.getDefaultBackColor());
        retFmt.getGradientFormat2().gradientShape = 0;
        retFmt.getPictureFillFormat2();
        return retFmt;
    }

    /**
     * Same as createNoFill except that the type is Solid and the rotate flag is 0.
     */
    static FillFormatData2 createSolidFill() {
        FillFormatData2 retFmt = new FillFormatData2((FillFormat) null);
        retFmt.fillType = FillType.Solid;
        retFmt.rotateWithShape = 0;

        retFmt.getSolidFill().attachListeners(ColorExtension.getDefaultForeColor());
        retFmt.getPatternFormat2().foreColor.attachListeners(ColorExtension.getDefaultForeColor());
        retFmt.getPatternFormat2().backColor.attachListeners(ColorExtension.getDefaultBackColor());
        retFmt.getGradientFormat2().gradientShape = 0;
        retFmt.getPictureFillFormat2();
        return retFmt;
    }

    /**
     * Same as createSolidFill except that the solid color is bound to CaseOption.ALTERNATE_DEFAULT
     * instead of the default fore color.
     */
    static FillFormatData2 createSolidFillWithColor() {
        FillFormatData2 retFmt = new FillFormatData2((FillFormat) null);
        retFmt.fillType = FillType.Solid;
        retFmt.rotateWithShape = 0;

        retFmt.getSolidFill().attachListeners(CaseOption.ALTERNATE_DEFAULT.toArgb());
        retFmt.getPatternFormat2().foreColor.attachListeners(ColorExtension.getDefaultForeColor());
        retFmt.getPatternFormat2().backColor.attachListeners(ColorExtension.getDefaultBackColor());
        retFmt.getGradientFormat2().gradientShape = 0;
        retFmt.getPictureFillFormat2();
        return retFmt;
    }

    /**
     * Solid with the alternate default color, like createSolidFillWithColor, but the pattern part
     * is never created, so patternFormat stays null here.
     */
    static FillFormatData2 createSolidFillNoColor() {
        FillFormatData2 retFmt = new FillFormatData2((FillFormat) null);
        retFmt.fillType = FillType.Solid;
        retFmt.rotateWithShape = 0;

        retFmt.getSolidFill().attachListeners(CaseOption.ALTERNATE_DEFAULT.toArgb());
        retFmt.getGradientFormat2().gradientShape = 0;
        retFmt.getPictureFillFormat2();
        return retFmt;
    }

    static FillFormatData2 resolveEffective(FillFormat format) {
        IPresentationComponent parent = format.getParent_IPresentationComponent();

        // For a geometry shape with a shape style, the theme fill style at the style's fill index
        // is used; for any other shape, the effective fill of the base placeholder is used, or the
        // default when there is none.
        if (ValueConverter.isInstanceOf(parent, Shape.class)) {
            Shape parentShape = (Shape) parent;
            if (ValueConverter.isInstanceOf(parentShape, GeometryShape.class)
                    && ((GeometryShape) parentShape).getShapeStyle() != null) {
                IShapeStyle style = ((GeometryShape) parentShape).getShapeStyle();
                // A shape that no slide holds has no theme and gets the default.
                IBaseSlide slide = findSlide(format);
                ThemeEffectiveData theme = slide != null ? (ThemeEffectiveData) slide.createThemeEffective() : null;
                if (theme != null) {
                    FillFormatData2 fillEffective = theme.getFillStyle(style.getFillStyleIndex());
                    // The theme may have no fill style at that index, in which case the default is
                    // used.
                    return fillEffective != null ? fillEffective : FillFormatData2.defaultEffective;
                } else {
                    return FillFormatData2.defaultEffective;
                }
            } else {
                Shape placeholder = parentShape.getBasePlaceholder();
                return placeholder != null ? ((FillFormat) placeholder.getFillFormat()).getEffectiveData() : FillFormatData2.defaultEffective;
            }
        } else if (ValueConverter.isInstanceOf(parent, FormatScheme.class) || ValueConverter.isInstanceOf(parent, Background.class)) {
            return FillFormatData2.defaultEffective;
        } else if (ValueConverter.isInstanceOf(parent, Cell.class)) {
            Cell tableCell = (Cell) parent;
            // A table-style fill is resolved against the cell's slide when the style gives one;
            // otherwise the cell inherits the table's own effective fill.
            if (tableCell.getTableStyleData() != null && tableCell.getTableStyleData().getFill() != null) {
                return tableCell.getTableStyleData().getFill().resolveFillType(findSlide(format));
            }
            return ((FillFormat) tableCell.getTable().getTableFormat().getFillFormat()).getEffectiveData();
        } else if (ValueConverter.isInstanceOf(parent, PresentationComponentHolder.class)) {
            return FillFormatData2.defaultEffective;
        } else if (ValueConverter.isInstanceOf(parent, Portion.class)) {
            Portion por = (Portion) parent;
            // A portion inherits the default portion fill of its paragraph's effective format; a
            // portion that is not in a paragraph gets the default.
            if (por.getParentParagraph() != null) {
                return (FillFormatData2) por.getParentParagraph().getParagraphFormat().getEffective().getDefaultPortionFormat().getFillFormat();
            } else {
                return FillFormatData2.defaultEffective;
            }
        } else {
            return FillFormatData2.defaultEffective;
        }
    }

    // Returns the parent group's effective fill when this fill is a group fill, otherwise null.
    private FillFormatData2 findGroupFill() {
        // Side effect: inheritsFromGroup becomes true and is never cleared here, only by
        // resetFields or hasThemeChanged. A Group fill on a shape with no group parent takes the
        // default; a non-shape parent or a non-Group fill yields null.
        Shape shape = ValueConverter.as(((FillFormat) this.getLocalData()).getParent_IPresentationComponent(), Shape.class);
        if (shape != null && ((FillFormat) this.getLocalData()).getFillType() == FillType.Group) {
            FillFormatData2 groupFill = shape.getGroupParent() != null ? ((FillFormat) shape.getGroupParent().getFillFormat()).getEffectiveData() : FillFormatData2.defaultEffective;
            this.inheritsFromGroup = true;
            return groupFill;
        }
        return null;
    }

    @Override
    boolean isExtraDirty(boolean parentDirty) {
        boolean dirty = false;

        // Copy the group fill again when the parent is dirty or the group fill changed since the last check.
        FillFormatData2 groupFill = findGroupFill();
        if (groupFill != null
                && (parentDirty
                || previousEffective == null
                || (groupFill.getVersion() & 0xffffffffL) != previousVersion)) {
            copyFrom(groupFill);
            dirty = true;
        }
        if (groupFill != null)
            previousVersion = groupFill.getVersion() & 0xffffffffL;

        // Stored even when null, so the first check after a fill becomes Group always copies it.
        previousEffective = groupFill;

        // True tells the caller that this data was rewritten from the group fill during this
        // check.
        return dirty;
    }

    final void copyFrom(BackgroundDataSource source) {
        // The source must be a FillFormatData2; any other BackgroundDataSource throws
        // ClassCastException.
        FillFormatData2 fmtSrc = (FillFormatData2) source;
        copyProperties(fmtSrc);
        copyRotateWithShape(fmtSrc);
    }

    final void copyProperties(FillFormatData2 source) {
        // When the source inherits from a group and this does not, only the Group type is recorded
        // and no parts are copied; createEffective then returns null for such a result.
        if (source.inheritsFromGroup && !inheritsFromGroup)
        {
            this.fillType = FillType.Group;
        }
        else
        {
            this.fillType = source.fillType;
            // Only the part that matches the new type is copied; the other parts keep their
            // earlier contents. NotDefined, NoFill and Group copy no part.
            switch (getFillType())
            {
                case FillType.NotDefined:
                case FillType.NoFill:
                    break;
                case FillType.Solid:
                    getSolidFill().inheritFrom(source.getSolidFill());
                    break;
                case FillType.Gradient:
                    getGradientFormat2().copyFrom(source.getGradientFormat2());
                    break;
                case FillType.Pattern:
                    getPatternFormat2().copyFrom(source.getPatternFormat2());
                    break;
                case FillType.Picture:
                    getPictureFillFormat2().copyState(source.getPictureFillFormat2());
                    break;
                case FillType.Group:
                    break;

                default:
                    break;
            }
        }
    }

    final void copyRotateWithShape(FillFormatData2 source) {
        this.rotateWithShape = source.rotateWithShape;
    }

    void fillFromFormat(BackgroundDataSource source, FillFormat format) {
        // Order matters: the parent is copied first, then the local format is merged, and the
        // SmartArt and AutoShape overrides come last so they win over both.
        copyFrom(source);
        mergeFormat(format);

        IPresentationComponent parent = format.getParent_IPresentationComponent();

        if (ValueConverter.isInstanceOf(parent, SmartArtShape.class)) {
            SmartArtShape smartArtShape = ValueConverter.as(parent, SmartArtShape.class);
            // A hidden or no-fill SmartArt node forces NoFill, whatever the local format says.
            if (smartArtShape.getNode().getShapeData().isHidden() || smartArtShape.getNode().getShapeData().isNoFill()) {
                this.fillType = FillType.NoFill;
            }

            // An unset local rotate flag (-1) becomes 0 unless the SmartArt style gives a fill
            // reference, in which case the inherited value stays.
            if (format.getRotateWithShape() == -1 && !hasStyleFillReference(smartArtShape)) {
                this.rotateWithShape = 0;
            }
        }

        if (ValueConverter.isInstanceOf(parent, SmartArtShape.class) || ValueConverter.isInstanceOf(parent, AutoShape.class)) {
            GeometryShape shape = ValueConverter.as(parent, GeometryShape.class);
            // On geometry template index 0, a local path gradient has its effective gradient shape
            // and direction forced to the fixed values 2 and 4.
            if (shape.getGeometry().getTemplateIndex() == 0 && format.getFillType() == FillType.Gradient && format.getGradientFormat() != null && format.getGradientFormat().getGradientShape() == GradientShapeKind.PATH) {
                getGradientFormat2().gradientShape = 2;
                getGradientFormat2().gradientDirection = 4;
            }
        }
    }

    final void mergeFormat(FillFormat sourceFormat) {
        // A NotDefined source keeps the inherited type and rotate flag, and a rotate flag of -1
        // keeps the inherited flag. For example, a parent Solid red with a local Solid whose color
        // is undefined stays Solid red.
        if (sourceFormat.getFillType() != FillType.NotDefined)
        {
            this.fillType = sourceFormat.getFillType();
            if (sourceFormat.getRotateWithShape() != -1)
            {
                this.rotateWithShape = sourceFormat.getRotateWithShape();
            }
        }
        // Only the part for the source's type is merged, and only when that part is defined; an
        // undefined part keeps the copied parent values.
        if (sourceFormat.getFillType() == FillType.Solid && ((ColorFormat) sourceFormat.getSolidFillColor()).isDefined())
        {
            getSolidFill().setDirectColor((ColorFormat) sourceFormat.getSolidFillColor());
        }
        else if (sourceFormat.getFillType() == FillType.Gradient && ((GradientFormat) sourceFormat.getGradientFormat()).isDefined())
        {
            getGradientFormat2().applyFormat((GradientFormat) sourceFormat.getGradientFormat());
        }
        else if (sourceFormat.getFillType() == FillType.Pattern && ((PatternFormat) sourceFormat.getPatternFormat()).isDefined())
        {
            getPatternFormat2().applyFrom((PatternFormat) sourceFormat.getPatternFormat());
        }
        else if (sourceFormat.getFillType() == FillType.Picture && ((PictureFillFormat) sourceFormat.getPictureFillFormat()).isDefined())
        {
            getPictureFillFormat2().loadFromFormat((PictureFillFormat) sourceFormat.getPictureFillFormat());
        }
    }

    /**
     * Whether the SmartArt shape's own style (the shape style of its data point) gives a fill
     * reference.
     */
    private static boolean hasStyleFillReference(SmartArtShape smartArtShape) {
        // Reads the style from the SmartArt node's source data; true only when a style exists and
        // has a fill reference.
        com.aspose.slides.internal.odf.ShapeStyle style =
                smartArtShape.getNode().getSource().getData().getStyleInfo().getStyle();
        return style != null && style.getFillRef() != null;
    }

    // Tells whether fillFromFormat overrides the fill for this format's parent shape.
    static boolean needsGradientOverride(FillFormat format) {
        // Checks the same three conditions that fillFromFormat uses to override the result, so the
        // two methods must change together to keep agreeing.
        IPresentationComponent parent = format.getParent_IPresentationComponent();

        if (ValueConverter.isInstanceOf(parent, SmartArtShape.class)) {
            SmartArtShape smartArtShape = ValueConverter.as(parent, SmartArtShape.class);
            if (smartArtShape.getNode().getShapeData().isHidden() || smartArtShape.getNode().getShapeData().isNoFill()) {
                return true;
            }

            if (format.getRotateWithShape() == -1 && !hasStyleFillReference(smartArtShape)) {
                return true;
            }
        }

        if (ValueConverter.isInstanceOf(parent, SmartArtShape.class) || ValueConverter.isInstanceOf(parent, AutoShape.class)) {
            GeometryShape shape = ValueConverter.as(parent, GeometryShape.class);
            if (shape.getGeometry().getTemplateIndex() == 0
                    && format.getFillType() == FillType.Gradient
                    && format.getGradientFormat() != null
                    && format.getGradientFormat().getGradientShape() == GradientShapeKind.PATH) {
                return true;
            }
        }
        return false;
    }

    @Override
    void applyToSlide(IBaseSlide slide, SlideContext slideContext) {
        // Only the active part is resolved against the slide; NoFill, Group and unknown types need
        // nothing resolved.
        switch (getFillType()) {
            case FillType.Solid:
                getSolidFill().resolve(slide, slideContext);
                break;
            case FillType.Gradient:
                getGradientFormat2().applyToSlide(slide, slideContext);
                break;
            case FillType.Pattern:
                getPatternFormat2().resolve(slide, slideContext);
                break;
            case FillType.Picture:
                getPictureFillFormat2().applyToSlide(slide, slideContext);
                break;
            case FillType.NoFill:
            case FillType.Group:
            default:
                break;
        }
    }

    boolean isEqualTo(FillFormatData2 other) {
        if (other == null) return false;
        if (ObjectEquality.referenceEquals(this, other)) return true;

        // Fills of different types, or with different group inheritance, are never equal.
        if (this.getFillType() != other.getFillType()) return false;
        if (this.isInheritsFromGroup() != other.isInheritsFromGroup()) return false;
        // A Solid fill compares only its color and ignores the rotate flag, while gradient,
        // pattern and picture fills also compare the flag; NoFill and Group are equal on type
        // alone.
        switch (getFillType()) {
            case FillType.Solid:
                return getSolidFill().equals(other.getSolidFill());
            case FillType.Gradient:
                return getGradientFormat2().isEqualTo(other.getGradientFormat2()) && this.rotateWithShape == other.rotateWithShape;
            case FillType.Pattern:
                return getPatternFormat2().isEqual(other.getPatternFormat2()) && this.rotateWithShape == other.rotateWithShape;
            case FillType.Picture:
                return getPictureFillFormat2().isEqualTo(other.getPictureFillFormat2()) && this.rotateWithShape == other.rotateWithShape;
            case FillType.NoFill:
            case FillType.Group:
            default:
                return true;
        }
    }


    static FillFormatData2 createEffective(FillFormat fill) {
        FillFormatData2 result = createEffective(FillFormatData2.class, fill, new Function2<FillFormat, FillFormatData2, FillFormatData2>() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.FillFormatEffectiveData.CreateEmpty(Aspose.Slides.FillFormat,Aspose.Slides.FillFormatEffectiveData)";
            }

            @Override
            public FillFormatData2 invoke(FillFormat data, FillFormatData2 parent) {
                return cloneFormat(data, parent);
            }
        });
        // A result that resolves to Group is reported as null rather than as an effective fill.
        return result != null && result.getFillType() == FillType.Group ? null : result;
    }

    private static FillFormatData2 cloneFormat(FillFormat fillFormat, FillFormatData2 parentEffective) {
        // The new instance is owned by the given local format and starts as a copy of the parent's
        // type, active part and rotate flag.
        FillFormatData2 fillEffective = new FillFormatData2(fillFormat);
        fillEffective.copyFrom(parentEffective);
        return fillEffective;
    }

    @Override
    boolean isEqualTo(EffectStyleBase other) {
        // Throws ClassCastException when other is not a FillFormatData2.
        return this.isEqualTo((FillFormatData2) other);
    }

    @Override
    void copyFrom(BackgroundDataSource source, Object o) {
        // o must be a FillFormat; the parent is copied and then the local format is merged.
        fillFromFormat(source, (FillFormat) o);
    }
}
