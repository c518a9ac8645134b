/*
 * Renders a shape as a XAML Line element. The constructor rejects null arguments, resets its
 * fields, and converts the shape's x, y, width and height with LengthConverter, rounding each to
 * two decimals. It then takes the stroke thickness and colour from the shape's effective line
 * format. toString writes X1 and Y1 from the position and X2 and Y2 from width and height, adding
 * Stroke and StrokeThickness only when they hold a value. The stroke colour passes through copy()
 * on every get and set.
 */
package com.aspose.slides;
import com.aspose.slides.runtime.system.ArgumentException;

import com.aspose.slides.internal.imaging3.CaseOption;

class WpfLineObject implements XamlElement {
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
     * After construction this holds CaseOption.EMPTY unless the line fill is solid. brushAttribute
     * treats EMPTY as meaning there is no stroke.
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
     * A null shape or null options throws ArgumentException, and the message names the first
     * parameter "shape".
     */
    public WpfLineObject(IShape graphicalObject, XamlOptions options) {
        if (graphicalObject == null) {
            throw new ArgumentException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfLineObject", "shape"));
        }
        if (options == null) {
            throw new ArgumentException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfLineObject", "options"));
        }

        setX(0);
        setY(0);
        setWidth(0);
        setHeight(0);
        setStroke(CaseOption.EMPTY.copy());
        this.options = options;

        initFromShape(graphicalObject);
    }

    private void initFromShape(IShape shape) {
        // Every length uses the same conversion factor, built from the output resource width and
        // the slide's internal width. Each value is rounded to two decimals right after
        // conversion.
        setX(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getX()));
        setX(com.aspose.slides.ms.System.IndexMath.round(getX(), 2));
        setY(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getY()));
        setY(com.aspose.slides.ms.System.IndexMath.round(getY(), 2));
        setHeight(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getHeight()));
        setHeight(com.aspose.slides.ms.System.IndexMath.round(getHeight(), 2));
        setWidth(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getWidth()));
        setWidth(com.aspose.slides.ms.System.IndexMath.round(getWidth(), 2));

        ILineFormatEffectiveData lf = shape.getLineFormat().getEffective();
        // A NaN effective width becomes 0, which later leaves out StrokeThickness. Any other width
        // is narrowed from double to float before conversion.
        float lineWidth = (com.aspose.slides.ms.System.FloatUtil.isNaN(lf.getWidth())) ? 0 : com.aspose.slides.ms.System.ConvertHelper.toSingle(Double.valueOf(lf.getWidth()));
        // Thickness is scaled with the same factor as the geometry, then rounded to two decimals.
        setStrokeThickness(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), lineWidth));
        setStrokeThickness(com.aspose.slides.ms.System.IndexMath.round(getStrokeThickness(), 2));

        // The colour is taken only for a solid line fill. Any other fill type keeps the EMPTY
        // colour, so no Stroke attribute is written.
        if (lf.getFillFormat().getFillType() == FillType.Solid)
            setStroke(((FillFormatAdapter)lf.getFillFormat()).getSolidFillColor().copy());
    }

    private String toXml() {
        String coords = coordinatesAttributes();
        // The stroke is passed as a copy, and the Line attributes go out in the order coordinates,
        // Stroke, StrokeThickness.
        String stroke = brushAttribute(getStroke().copy(), "Stroke");
        String strokeThickness = strokeThicknessAttribute();

        return com.aspose.slides.ms.System.StringExtensions.format("<Line{0}{1}{2}/>", coords, stroke, strokeThickness);
    }

    private String coordinatesAttributes() {
        // If any of the four geometry values is NaN, all four coordinate attributes are left out
        // and the Line has no coordinates.
        if (com.aspose.slides.ms.System.FloatChecker.isNaN(getX()) || com.aspose.slides.ms.System.FloatChecker.isNaN(getY()) || com.aspose.slides.ms.System.FloatChecker.isNaN(getWidth()) || com.aspose.slides.ms.System.FloatChecker.isNaN(getHeight()))
            return com.aspose.slides.ms.System.StringExtensions.Empty;

        // X2 and Y2 are the width and height themselves, not x plus width, and a zero width or
        // height is replaced by X or Y. For example, x 10, y 20, width 0, height 5 gives X1=10,
        // Y1=20, X2=10, Y2=5.
        return com.aspose.slides.ms.System.StringExtensions.format(" X1=\"{0}\" Y1=\"{1}\" X2=\"{2}\" Y2=\"{3}\"",
                com.aspose.slides.ms.System.FloatChecker.format(getX(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()),
                com.aspose.slides.ms.System.FloatChecker.format(getY(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()),
                (!(getWidth() == 0))
                        ? com.aspose.slides.ms.System.FloatChecker.format(getWidth(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant())
                        : com.aspose.slides.ms.System.FloatChecker.format(getX(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()),
                (!(getHeight() == 0))
                        ? com.aspose.slides.ms.System.FloatChecker.format(getHeight(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant())
                        : com.aspose.slides.ms.System.FloatChecker.format(getY(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
    }

    private String brushAttribute(CaseOption brush, String propertyName) {
        // A null or EMPTY colour writes nothing. Otherwise each channel is written as two
        // uppercase hex digits in ARGB order, so opaque red becomes #FFFF0000.
        if (brush == null || CaseOption.areEqual(brush, CaseOption.EMPTY))
            return com.aspose.slides.ms.System.StringExtensions.Empty;

        return com.aspose.slides.ms.System.StringExtensions.format(" {0}=\"#{1}{2}{3}{4}\"",
                propertyName,
                com.aspose.slides.ms.System.ByteExtensions.format(brush.getA(), "X2"),
                com.aspose.slides.ms.System.ByteExtensions.format(brush.getR(), "X2"),
                com.aspose.slides.ms.System.ByteExtensions.format(brush.getG(), "X2"),
                com.aspose.slides.ms.System.ByteExtensions.format(brush.getB(), "X2"));
    }

    private String strokeThicknessAttribute() {
        // A NaN or zero thickness leaves out the StrokeThickness attribute entirely.
        if (com.aspose.slides.ms.System.FloatChecker.isNaN(getStrokeThickness()) || getStrokeThickness() == 0)
            return com.aspose.slides.ms.System.StringExtensions.Empty;

        return com.aspose.slides.ms.System.StringExtensions.format(" StrokeThickness=\"{0}\"", com.aspose.slides.ms.System.FloatChecker.format(getStrokeThickness(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
    }
}
