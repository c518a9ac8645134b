/*
 * Models an SVG linearGradient element and turns it into a brush for a given area. Each of x1, y1,
 * x2 and y2 is inherited from a parent LinearGradient when absent, and otherwise defaults to 0, 0,
 * 100% and 0. createBrush resolves these against the bounding box or the viewport and derives an
 * angle and a rectangle from them. It gets the colour stops and returns null, a SolidBrush or a
 * LinearGradientBrush. For pad spread, applyGradientStops compresses the stops to fit the enlarged
 * rectangle. Wrap mode, transform and gamma correction are set last.
 */
package com.aspose.slides.internal.svgelements;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.internal.svg.DefinitionCollector;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

public class LinearGradient extends BrushBase{
    public LinearGradient(){
        tagName = "linearGradient";
    }

    public final com.aspose.slides.internal.svgtypes.SvgLength getX1() {
        // Without its own x1, the value comes from the parent when the parent is a LinearGradient,
        // recursing up the chain until a value or a non-gradient parent is found.
        if (!attributes.hasKey("x1") && ValueConverter.castTo(getParent(), LinearGradient.class) != null)
            return ((LinearGradient)getParent()).getX1();

        return com.aspose.slides.internal.svgtypes.SvgLength.parse(attributes.getValue("x1"), com.aspose.slides.internal.svgtypes.SvgLength.fromNumber(0));
    }

    public final void setX1(com.aspose.slides.internal.svgtypes.SvgLength value){
        attributes.setValue("x1", value.toString());
    }

    public final com.aspose.slides.internal.svgtypes.SvgLength getY1() {
        if (!attributes.hasKey("y1") && ValueConverter.castTo(getParent(), LinearGradient.class) != null)
            return ((LinearGradient)getParent()).getY1();

        return com.aspose.slides.internal.svgtypes.SvgLength.parse(attributes.getValue("y1"), com.aspose.slides.internal.svgtypes.SvgLength.fromNumber(0));
    }

    public final void setY1(com.aspose.slides.internal.svgtypes.SvgLength value){
        attributes.setValue("y1", value.toString());
    }

    public final com.aspose.slides.internal.svgtypes.SvgLength getX2() {
        if (!attributes.hasKey("x2") && ValueConverter.castTo(getParent(), LinearGradient.class) != null)
            return ((LinearGradient)getParent()).getX2();

        // The 100% default for x2 makes the default vector run horizontally across the full width.
        return com.aspose.slides.internal.svgtypes.SvgLength.parse(attributes.getValue("x2"), com.aspose.slides.internal.svgtypes.SvgLength.fromPercent(100));
    }

    public final void setX2(com.aspose.slides.internal.svgtypes.SvgLength value){
        attributes.setValue("x2", value.toString());
    }

    public final com.aspose.slides.internal.svgtypes.SvgLength getY2() {
        if (!attributes.hasKey("y2") && ValueConverter.castTo(getParent(), LinearGradient.class) != null)
            return ((LinearGradient)getParent()).getY2();

        return com.aspose.slides.internal.svgtypes.SvgLength.parse(attributes.getValue("y2"), com.aspose.slides.internal.svgtypes.SvgLength.fromNumber(0));
    }

    public final void setY2(com.aspose.slides.internal.svgtypes.SvgLength value){
        attributes.setValue("y2", value.toString());
    }

    /**
     * Returns null for bounding-box units on a zero-width or zero-height box, and null when there
     * are no stops. A single stop gives a SolidBrush of that colour.
     */
    public final Brush createBrush(XmlElement context, DefinitionCollector definitions, LengthParser lengthParser, RectangleF bounds, RectangleF viewport, float opacity){
        setContext(definitions);

        RectangleF bounds2 = (isObjectBoundingBox() ? bounds : viewport).copy();

        if (isObjectBoundingBox() && (bounds.getWidth() == 0 || bounds.getHeight() == 0))
            return null;

        int unitMode = lengthParser.fractionMode;
        // fractionMode is 1 for bounding-box units and 0 otherwise, and it is restored once the
        // four coordinates are resolved.
        lengthParser.fractionMode = isObjectBoundingBox()? 1 : 0;
        // width and height hold the resolved x1 and y1, and width2 and height2 hold x2 and y2.
        float width = lengthParser.resolve(getX1(), "x", context, bounds2.getSize());
        float height = lengthParser.resolve(getY1(), "y", context, bounds2.getSize());
        float width2 = lengthParser.resolve(getX2(), "x", context, bounds2.getSize());
        float height2 = lengthParser.resolve(getY2(), "y", context, bounds2.getSize());

        lengthParser.fractionMode = unitMode;

        Matrix gradientTransform = getGradientTransform(lengthParser, bounds2.getSize());

        // The angle comes from absolute deltas, so it always lies between 0 and 90 degrees.
        float angleDeg = computeAngle(width, width2, height, height2);

        float gradientWidth = width2 - width;
        float gradientHeight = height2 - height;

        // A zero delta on an axis falls back to the full extent of the bounds, and a negative
        // delta is flipped, so x1 = 100 and x2 = 20 give 80.
        if (gradientWidth == 0){
            gradientWidth = bounds2.getWidth();
        }else if (gradientWidth < 0){
            gradientWidth = gradientWidth * -1;
        }

        if (gradientHeight == 0){
            gradientHeight = bounds2.getHeight();
        }else if (gradientHeight<0){
            gradientHeight *= -1;
        }

        ColorBlend stops = resolveStops(lengthParser, bounds2.copy(), opacity, false);
        if (stops == null || stops.getColors().length == 0)
            return null;
        if (stops.getColors().length == 1)
            return new SolidBrush(stops.getColors()[0] );

        boolean flag = getSpreadMethod() == 0;
        // The rectangle starts at the bounds origin offset by (x1, y1).
        RectangleF rectangleF = new RectangleF(bounds2.getX() + width, bounds2.getY() + height, gradientWidth, gradientHeight);

        if (flag){
            // Pad mode: stretch the gradient over the transformed bounds and rescale the stops
            PathData pathData = new PathData();
            pathData.addRectangle(rectangleF.copy());
            pathData.transform(gradientTransform);
            RectangleF bounds3 = pathData.getBounds().copy();

            float width3 = bounds2.getWidth();

            // The factor is the smaller of the ratios of the bounds to the transformed rectangle.
            // For 100 by 100 bounds and a 50 by 80 transformed rectangle, the ratios 2 and 1.25
            // give 1.25.
            float num3 = width3 / bounds3.getWidth();
            float num4 = IndexMath.min(num3, bounds2.getHeight() / bounds3.getHeight());
            // The stop shift is x1, except that a vertical vector (x1 equal to x2) uses 0.
            float f = width2 == width ? 0 : width;

            stops = applyGradientStops(stops, bounds2.copy(), f, num4);

            // Moves the rectangle back to the bounds x and enlarges it by the same factor that
            // compressed the stops.
            rectangleF.setX(rectangleF.getX() - width);
            rectangleF.setWidth(rectangleF.getWidth() * num4);
            rectangleF.setHeight(rectangleF.getHeight() * num4);
        }

        // For bounding-box units with equal x2 and y2 values, where resolved x2 exceeds y2, the
        // angle becomes atan2(x2, y2). For example, x2 = 1 and y2 = 0.5 give about 63.4 degrees.
        if (isObjectBoundingBox() && getX2().getValue() == getY2().getValue() && width2 > height2){
            angleDeg = computeAngle(0, height2, 0, width2);
        }

        // With a non-identity transform on a non-square box, the angle follows the box shape as
        // atan2(width, height), so a 200 by 100 box gives about 63.4 degrees.
        if (isObjectBoundingBox() && !gradientTransform.isIdentity() && IndexMath.abs(bounds2.getWidth() - bounds2.getHeight()) > 0.01){
            angleDeg = computeAngle(0, bounds2.getHeight(), 0, bounds2.getWidth());
        }

        // The angle goes to the constructor only when the transform is the identity. Otherwise 0
        // is passed and the rotation is applied after the gradient transform.
        LinearGradientBrush gradientBrushBuilder = new LinearGradientBrush(rectangleF.copy(), CaseOption.getDefault(), CaseOption.getDefault(), gradientTransform.isIdentity() ? angleDeg: 0);
        gradientBrushBuilder.setInterpolationColors(stops);

        // Spread method 2 (repeat) sets wrap mode 0 (tile); every other spread method sets mode 3 (mirrored).
        switch (getSpreadMethod()){
            case 2:
                gradientBrushBuilder.setWrapMode(0);
                break;
            default:
                gradientBrushBuilder.setWrapMode(3);
                break;
        }

        Matrix transform = gradientBrushBuilder.getTransform();
        // The brush's own transform is combined with the gradient transform before any rotation.
        transform.multiply(gradientTransform);

        if (!gradientTransform.isIdentity()){
            transform.rotate(angleDeg);
        }

        gradientBrushBuilder.setTransform(transform);
        // Gamma correction is on only when the colour space is exactly "linearRGB".
        gradientBrushBuilder.setGammaCorrection("linearRGB".equals(getColorSpace()));
        return gradientBrushBuilder;
    }

    // Compresses the stop offsets by the given factor and pads both ends with the edge colours.
    private ColorBlend applyGradientStops(ColorBlend gradientStops, RectangleF rectangleF, float num, float num2){
        if (num2 <= 1.001f){
            return gradientStops;
        }

        List<Float> offsets = new List<Float>();
        List<CaseOption> colors = new List<CaseOption>(ArrayBase.asGenericList(gradientStops.getColors()));

        // Expresses the shift as a fraction of the width, so a shift of 10 on a width of 100 gives
        // 0.1.
        float x = num / rectangleF.getWidth();

        if (gradientStops.getPositions()[0] > 0 || IndexMath.abs(x) > 0.001){
            offsets.addItem(0f);
            colors.insertItem(0, colors.get_Item(0).copy());
        }

        float[] offsets2 = gradientStops.getPositions();

        for (float num3 : offsets2){
            offsets.addItem(x + num3 / num2);
        }

        offsets.addItem(1.0f);
        colors.addItem(colors.get_Item(colors.size() - 1).copy());

        float[] num5 = new float[offsets.size()];
        offsets.copyTo(ArrayBase.wrap(num5), 0);

        gradientStops.setPositions(num5);
        gradientStops.setColors(colors.toArray(new CaseOption[0]));

        return gradientStops;
    }

    // Angle in degrees between the horizontal and the vector of absolute deltas.
    public static float computeAngle(float x0, float x1, float y0, float y1){
        float num = IndexMath.abs(x1 - x0);
        float num2 = IndexMath.abs(y1 - y0);

        if (IndexMath.abs(num2) < 0.001){
            return 0.0f;
        }

        if (IndexMath.abs(num) < 0.001){
            return 90f;
        }

        return (float)(IndexMath.atan2(num2, num) * 180.0 / 3.1415926535897931);
    }
}
