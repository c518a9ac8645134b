/*
 * Renders a shape as a XAML Rectangle element. The constructor rejects null arguments and resets
 * position, size and both colours. It then converts x, y, width and height with LengthConverter,
 * rounding to two decimals, and reads the shape's effective fill and line formats. A solid fill
 * sets Fill. A line whose style is not -1 and whose fill is solid sets Stroke and StrokeThickness.
 * toString assembles Margin, Fill, Stroke, Width and Height, and StrokeThickness in that order,
 * leaving out any that hold no value.
 */
package com.aspose.slides;
import com.aspose.slides.runtime.system.ArgumentException;

import com.aspose.slides.internal.imaging3.CaseOption;

class WpfRectangleObject implements XamlElement {
    private float x;

    public final float getX() {
        return x;
    }

    private void setX(float value) {
        x = value;
    }

    private float y;

    public final float getY() {
        return y;
    }

    private void setY(float value) {
        y = value;
    }

    private float width;

    public final float getWidth() {
        return width;
    }

    private void setWidth(float value) {
        width = value;
    }

    private float height;

    public final float getHeight() {
        return height;
    }

    private void setHeight(float value) {
        height = value;
    }

    private float strokeThickness;

    public final float getStrokeThickness() {
        return strokeThickness;
    }

    private void setStrokeThickness(float value) {
        strokeThickness = value;
    }

    /**
     * Reset to CaseOption.EMPTY by the constructor and replaced only for a solid fill. EMPTY means
     * the Fill attribute is left out.
     */
    private CaseOption fill = new CaseOption();

    public final CaseOption getFill() {
        return fill.copy();
    }

    private void setFill(CaseOption value) {
        fill = value.copy();
    }

    /**
     * Reset to CaseOption.EMPTY and replaced only when the line passes both checks in
     * initFromShape. Otherwise no Stroke attribute is written.
     */
    private CaseOption stroke = new CaseOption();

    public final CaseOption getStroke() {
        return stroke.copy();
    }

    private void setStroke(CaseOption value) {
        stroke = value.copy();
    }

    private XamlOptions options;

    @Override
    public String toString() {
        return toXml();
    }

    /**
     * A null shape or null options throws ArgumentException, and the message names the shape
     * parameter "shape".
     */
    public WpfRectangleObject(IShape graphicalObject, XamlOptions options) {
        if (graphicalObject == null) {
            throw new ArgumentException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfRectangleObject", "shape"));
        }
        if (options == null) {
            throw new ArgumentException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfRectangleObject", "options"));
        }

        setX(0);
        setY(0);
        setWidth(0);
        setHeight(0);
        setFill(CaseOption.EMPTY.copy());
        setStroke(CaseOption.EMPTY.copy());
        this.options = options;

        initFromShape(graphicalObject);
    }

    private void initFromShape(IShape shape) {
        // Each length uses the output resource width and the slide's internal width as its
        // conversion inputs, so both axes share one factor. Each value is rounded to two decimals
        // afterwards.
        setX(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getX()));
        setX(com.aspose.slides.ms.System.IndexMath.round(getX(), 2));
        setY(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getY()));
        setY(com.aspose.slides.ms.System.IndexMath.round(getY(), 2));
        setWidth(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getWidth()));
        setWidth(com.aspose.slides.ms.System.IndexMath.round(getWidth(), 2));
        setHeight(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getHeight()));
        setHeight(com.aspose.slides.ms.System.IndexMath.round(getHeight(), 2));

        IFillFormatEffectiveData ffr = shape.getFillFormat().getEffective();
        ILineFormatEffectiveData lfr = shape.getLineFormat().getEffective();
        // The solid fill colour is read through a cast to FillFormatData2, so the effective fill
        // data must be of that type or the cast throws.
        if (ffr.getFillType() == FillType.Solid)
            setFill(((FillFormatData2)ffr).hasFontSchemeChanged().copy());
        // A stroke needs both a line style other than -1 and a solid line fill. If either fails,
        // the stroke stays EMPTY and the thickness keeps its default of 0, so neither attribute is
        // written.
        if (lfr.getStyle() != -1 &&
                lfr.getFillFormat().getFillType() == FillType.Solid) {
            setStroke(((FillFormatAdapter)lfr.getFillFormat()).getSolidFillColor().copy());
            // The effective line width is narrowed to float, scaled with the same factor as the
            // geometry, and rounded to two decimals.
            float lineWidth = com.aspose.slides.ms.System.ConvertHelper.toSingle(lfr.getWidth());
            setStrokeThickness(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), lineWidth));
            setStrokeThickness(com.aspose.slides.ms.System.IndexMath.round(getStrokeThickness(), 2));
        }
    }

    /**
     * Both colours are passed as copies. For example, a solid blue rectangle with no line renders
     * Margin, then Fill="#FF0000FF", then Width and Height, with no Stroke or StrokeThickness.
     */
    private String toXml() {
        String margin = marginAttribute();
        String fill = brushAttribute(getFill().copy(), "Fill");
        String stroke = brushAttribute(getStroke().copy(), "Stroke");
        String size = sizeAttribute();
        String strokeThickness = strokeThicknessAttribute();

        return com.aspose.slides.ms.System.StringExtensions.format("<Rectangle{0}{1}{2}{3}{4}/>", margin, fill, stroke, size, strokeThickness);
    }

    private String brushAttribute(CaseOption brush, String propertyName) {
        // A null or EMPTY colour writes nothing. Otherwise the colour is written as #AARRGGBB with
        // two uppercase hex digits per channel.
        if (brush == null || CaseOption.areEqual(brush, CaseOption.EMPTY))
            return com.aspose.slides.ms.System.StringExtensions.Empty;

        return com.aspose.slides.ms.System.StringExtensions.format(" {0}=\"#{1}{2}{3}{4}\"", propertyName,
                com.aspose.slides.ms.System.ByteExtensions.format(brush.getA(), "X2"),
                com.aspose.slides.ms.System.ByteExtensions.format(brush.getR(), "X2"),
                com.aspose.slides.ms.System.ByteExtensions.format(brush.getG(), "X2"),
                com.aspose.slides.ms.System.ByteExtensions.format(brush.getB(), "X2"));
    }

    /**
     * The rectangle is placed by Margin, with X and Y as its left and top values, written with
     * invariant culture so the decimal separator is always a dot.
     */
    private String marginAttribute() {
        return com.aspose.slides.ms.System.StringExtensions.format(" Margin=\"{0}, {1}\"",
                com.aspose.slides.ms.System.FloatChecker.format(getX(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()),
                com.aspose.slides.ms.System.FloatChecker.format(getY(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
    }

    private String sizeAttribute() {
        return com.aspose.slides.ms.System.StringExtensions.format(" Width=\"{0}\" Height=\"{1}\"",
                com.aspose.slides.ms.System.FloatChecker.format(getWidth(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()),
                com.aspose.slides.ms.System.FloatChecker.format(getHeight(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
    }

    private String strokeThicknessAttribute() {
        // A NaN or zero thickness leaves out StrokeThickness. This covers the default 0 left when
        // no stroke was set.
        if (com.aspose.slides.ms.System.FloatChecker.isNaN(getStrokeThickness()) || getStrokeThickness() == 0)
            return com.aspose.slides.ms.System.StringExtensions.Empty;

        return com.aspose.slides.ms.System.StringExtensions.format(" StrokeThickness=\"{0}\"", com.aspose.slides.ms.System.FloatChecker.format(getStrokeThickness(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
    }
}
