/*
 * Mutable local fill of a presentation component: a fill type, a rotate flag, and solid color,
 * gradient, pattern and picture parts. Every setter and bulk operation bumps a private counter,
 * and getVersion adds that counter to the versions of the four parts modulo 2^32, so a change
 * inside any part also changes the fill's version. The transparency answer and the nearest
 * presentation-component ancestor are computed lazily and cached; setFillType clears the
 * transparency cache. getEffective always throws, because effective data is built elsewhere from
 * this format.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringExtensions;

class FillFormatImpl implements IFillFormat, IVersionedComponent, ParentComponent {
    /**
     * -1 means not defined, which is checked by isNotDefined, resetState and assignFrom.
     */
    private byte fillType;
    private final GradientFormat gradientFormat;
    private final PatternFormat patternFormat;
    private final PictureFillFormat pictureFillFormat;
    private byte rotateWithShape;
    private final ColorFormat solidFillColor;
    /**
     * An empty value means not yet computed; hasTransparency fills it in and setFillType empties
     * it.
     */
    private Nullable<Boolean> transparencyCache = new Nullable<>();
    private ParentComponent parentImmediate;
    /**
     * Nearest IPresentationComponent ancestor, looked up on first request and kept once found.
     */
    private IPresentationComponent parentComponent;
    private long version;

    /**
     * The caller supplies the parts; the type and rotate flag start at -1, meaning undefined.
     */
    FillFormatImpl(ParentComponent parent, ColorFormat solidFillColor, PictureFillFormat pictureFillFormat, GradientFormat gradientFormat, PatternFormat patternFormat) {
        this.parentImmediate = parent;
        this.solidFillColor = solidFillColor;
        this.pictureFillFormat = pictureFillFormat;
        this.gradientFormat = gradientFormat;
        this.patternFormat = patternFormat;
        this.fillType = (byte) -1;
        this.rotateWithShape = (byte) -1;
    }

    /**
     * An undefined fill whose solid color, picture, gradient and pattern parts are new and held by
     * this format.
     */
    FillFormatImpl(ParentComponent parent) {
        this.parentImmediate = parent;
        this.solidFillColor = new ColorFormat(this);
        this.pictureFillFormat = new PictureFillFormat(this);
        this.gradientFormat = new GradientFormat(this);
        this.patternFormat = new PatternFormat(this);
        this.fillType = (byte) -1;
        this.rotateWithShape = (byte) -1;
    }

    @Override // com.aspose.slides.IFillFormat
    public final byte getFillType() {
        return this.fillType;
    }

    @Override // com.aspose.slides.IFillFormat
    public final void setFillType(byte value) {
        this.fillType = value;
        incrementVersion();
        // Transparency depends on the fill type, so the cached answer is discarded.
        this.transparencyCache = new Nullable<>();
    }

    @Override // com.aspose.slides.IFillFormat
    public final IColorFormat getSolidFillColor() {
        return this.solidFillColor;
    }

    @Override // com.aspose.slides.IFillFormat
    public final IGradientFormat getGradientFormat() {
        return this.gradientFormat;
    }

    @Override // com.aspose.slides.IFillFormat
    public final IPatternFormat getPatternFormat() {
        return this.patternFormat;
    }

    @Override // com.aspose.slides.IFillFormat
    public final IPictureFillFormat getPictureFillFormat() {
        return this.pictureFillFormat;
    }

    @Override // com.aspose.slides.IFillFormat
    public final byte getRotateWithShape() {
        return this.rotateWithShape;
    }

    @Override // com.aspose.slides.IFillFormat
    public final void setRotateWithShape(byte value) {
        this.rotateWithShape = value;
        incrementVersion();
    }

    @Override // com.aspose.slides.IFillFormat
    public IFillFormatEffectiveData getEffective() {
        throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
    }

    /**
     * Computes false OR (type code above 1) OR (Solid with an alpha byte below 255) and caches the
     * result; for example, a Solid color with alpha 128 gives true.
     */
    boolean hasTransparency() {
        if (!this.transparencyCache.hasValue()) {
            this.transparencyCache = new Nullable<>(false);
            (this.transparencyCache.hasValue()
                    ? new Nullable<Boolean>(Boolean.valueOf(this.transparencyCache.getValueOrDefault(Boolean.TYPE).booleanValue() || getFillType() > 1 || (getFillType() == FillType.Solid && (((ColorFormat) getSolidFillColor()).getColorData().getAlpha() & 255) != 255)))
                    : new Nullable<Boolean>()).copyTo(this.transparencyCache);
        }
        return this.transparencyCache.getValue().booleanValue();
    }

    final void resetState() {
        // An already undefined fill returns early, so neither the parts nor the version change.
        if (this.fillType == -1) {
            return;
        }
        this.fillType = (byte) -1;
        this.solidFillColor.reset();
        this.gradientFormat.reset();
        this.pictureFillFormat.reset();
        this.patternFormat.reset();
        this.rotateWithShape = (byte) -1;
        incrementVersion();
    }

    final void assignFrom(IFillFormat dataSource) {
        // An unset fill that copies a NotDefined source stays as it is, and its version is not
        // bumped.
        if (this.fillType == -1 && dataSource.getFillType() == FillType.NotDefined) {
            return;
        }
        // Copies the type, every part and the rotate flag, whatever the source's type is.
        this.fillType = dataSource.getFillType();
        this.solidFillColor.copyFrom(dataSource.getSolidFillColor());
        this.gradientFormat.assignFrom(dataSource.getGradientFormat());
        this.pictureFillFormat.copyFrom(dataSource.getPictureFillFormat());
        this.patternFormat.copyFrom(dataSource.getPatternFormat());
        this.rotateWithShape = dataSource.getRotateWithShape();
        incrementVersion();
    }

    final void loadFromEffective(IFillFormatEffectiveData effectiveData) {
        this.fillType = effectiveData.getFillType();
        // NotDefined, Group and unknown types throw ArgumentException; the Solid case also needs
        // effectiveData to be a FillFormatData2 so it can read the resolved color.
        switch (effectiveData.getFillType()) {
            case FillType.NotDefined:
            case FillType.Group:
                throw new ArgumentException();
            case FillType.NoFill:
                break;
            case FillType.Solid:
                this.solidFillColor.setColorData(com.aspose.slides.internal.imaging3.CaseOption.fromArgb(((FillFormatData2) effectiveData).hasFontSchemeChanged().toArgb()));
                break;
            case FillType.Gradient:
                this.gradientFormat.loadFromEffectiveData(effectiveData.getGradientFormat());
                break;
            case FillType.Pattern:
                this.patternFormat.loadEffective(effectiveData.getPatternFormat());
                break;
            case FillType.Picture:
                this.pictureFillFormat.copyFromEffective(effectiveData.getPictureFillFormat());
                break;
            default:
                throw new ArgumentException();
        }
        // The effective boolean is stored as 1 or 0, never as -1.
        this.rotateWithShape = effectiveData.getRotateWithShape() ? (byte) 1 : (byte) 0;
        incrementVersion();
    }

    @Override
    public final long getVersion() {
        // Each addition is masked to 32 bits, so the sum wraps; for example, an own version of
        // 4294967295 plus a color version of 1 gives 0.
        return ((((((((this.version & 4294967295L) + (this.solidFillColor.getVersion() & 4294967295L)) & 4294967295L) + (this.gradientFormat.getVersion() & 4294967295L)) & 4294967295L) + (this.pictureFillFormat.getVersion() & 4294967295L)) & 4294967295L) + (this.patternFormat.getVersion() & 4294967295L)) & 4294967295L;
    }

    private void incrementVersion() {
        this.version++;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return this.parentImmediate;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (this.parentComponent == null) {
            IPresentationComponent[] result = {this.parentComponent};
            // The one-element array receives the result; if no ancestor is found it stays null and
            // the lookup runs again on the next call.
            ComponentLookup.findAncestor(IPresentationComponent.class, this.parentImmediate, result);
            this.parentComponent = result[0];
        }
        return this.parentComponent;
    }

    public final boolean isNotDefined() {
        return this.fillType == -1;
    }

    @Override
    public boolean equals(Object anObject) {
        // An object that is not an IFillFormat falls back to Object identity.
        IFillFormat otherFormat = ValueConverter.as(anObject, IFillFormat.class);
        if (otherFormat == null) {
            return super.equals(anObject);
        }
        if (this.fillType != otherFormat.getFillType()) {
            return false;
        }
        // A Solid fill ignores the rotate flag, gradient, pattern and picture fills also compare
        // it, and NotDefined, NoFill, Group and unknown types are equal on type alone.
        switch (this.fillType) {
            case FillType.NotDefined:
            case FillType.NoFill:
            case FillType.Group:
            default:
                return true;
            case FillType.Solid:
                return this.solidFillColor.equals(otherFormat.getSolidFillColor());
            case FillType.Gradient:
                return this.gradientFormat.equals(otherFormat.getGradientFormat()) && this.rotateWithShape == otherFormat.getRotateWithShape();
            case FillType.Pattern:
                return this.patternFormat.equals(otherFormat.getPatternFormat()) && this.rotateWithShape == otherFormat.getRotateWithShape();
            case FillType.Picture:
                return this.pictureFillFormat.equals(otherFormat.getPictureFillFormat()) && this.rotateWithShape == otherFormat.getRotateWithShape();
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        // Every known type returns a fixed label, and a Solid fill includes its color; any other
        // type code throws ArgumentOutOfRangeException.
        switch (this.fillType) {
            case FillType.NotDefined:
                return "FillFormat: NotDefined";
            case FillType.NoFill:
                return "FillFormat: NoFill";
            case FillType.Solid:
                return StringExtensions.concat("FillFormat: ", this.solidFillColor.toString());
            case FillType.Gradient:
                return "FillFormat: Gradient";
            case FillType.Pattern:
                return "FillFormat: Pattern";
            case FillType.Picture:
                return "FillFormat: Picture";
            case FillType.Group:
                return "FillFormat: Group";
            default:
                throw new ArgumentOutOfRangeException();
        }
    }
}
