/*
 * Moves gradient settings in both directions between the in-memory GradientFormat and a
 * GradientFill element. Reading copies the flip and tile rectangle and resets the direction to -1.
 * It maps the shade element to a shape kind with its angle or fill-to rectangle, and rebuilds the
 * stops with positions divided by 100. Writing reverses this: stops with positions times 100, a
 * lin shade for linear gradients, a path shade for the other known shapes, and always the flip and
 * tile rectangle. Both methods cast the interface argument to GradientFormat.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.odf.FillToRect;
import com.aspose.slides.odf.GradientFill;
import com.aspose.slides.odf.GradientStop2;
import com.aspose.slides.odf.RotationEffect;
import com.aspose.slides.odf.ShapeGroup;

class GradientFormatConverter {
    /**
     * These are the shade names the reader accepts: lin is index 0 and path is index 1. Any other
     * name falls to the default case and throws.
     */
    private final static StringSwitchMap shapeKeys = new StringSwitchMap("lin", "path");

    public static void readGradient(IGradientFormat dest,
                             GradientFill gradient) {
        // A null source leaves the destination untouched, stops included.
        if (gradient == null)
            return;
        GradientFormat gradientFormat = (GradientFormat) dest;
        gradientFormat.setTileFlip(gradient.getFlip());
        RelativeRectHelper.copyRect(gradientFormat.getTileRectangle(),
                gradient.getTileRect());
        // Direction is set to -1 on every read, because nothing in the element is mapped to it.
        gradientFormat.setGradientDirection(-1);
        // Without a shade, the shape, angle and fill-to rectangle keep their previous values.
        if (gradient.getShade() != null) {
            switch (shapeKeys.indexOf(gradient.getShade().getName())) {
                case 0:
                    RotationEffect rotation = (RotationEffect) gradient.getShade().getValue();
                    gradientFormat.setGradientShape(GradientShapeKind.LINEAR);
                    gradientFormat.setLinearGradientAngle(rotation.getAngle());
                    gradientFormat.setLinearGradientScaled(rotation.getScaled());
                    break;
                case 1:
                    FillToRect fillToRect = (FillToRect) gradient.getShade().getValue();
                    // Path types map 1 to PATH, 2 to RADIAL and 3 to RECTANGLE. Anything else
                    // stores shape -1, which writeGradient then skips.
                    switch (fillToRect.getPathType()) {
                        case 1:
                            gradientFormat.setGradientShape(GradientShapeKind.PATH);
                            break;
                        case 2:
                            gradientFormat.setGradientShape(GradientShapeKind.RADIAL);
                            break;
                        case 3:
                            gradientFormat.setGradientShape(GradientShapeKind.RECTANGLE);
                            break;
                        default:
                            gradientFormat.setGradientShape((byte) -1);
                            break;
                    }
                    // The element's edges are percentage insets, and they become left, top, width
                    // and height fractions. For example, left 25, top 10, right 25 and bottom 30
                    // give 0.25, 0.1, 0.5 and 0.6. Without a rectangle the full area 0, 0, 1, 1 is
                    // used.
                    if (fillToRect.getFillToRect() != null) {
                        gradientFormat.setFillToRect(
                                fillToRect.getFillToRect().getLeft() / 100f,
                                fillToRect.getFillToRect().getTop() / 100f,
                                1 - fillToRect.getFillToRect().getRight() / 100f - fillToRect.getFillToRect().getLeft() / 100f,
                                1 - fillToRect.getFillToRect().getBottom() / 100f - fillToRect.getFillToRect().getTop() / 100f);
                    } else
                        gradientFormat.setFillToRect(0, 0, 1, 1);
                    break;
                default:
                    throw new SystemException(
                            StringHelper.concat(
                                    "Unknown element \"",
                                    gradient.getShade().getName(),
                                    "\""));
            }
        }
        // Existing stops are cleared even when the element has no stop list, which leaves the
        // format with zero stops.
        gradientFormat.getGradientStops().clear();
        if (gradient.getGradientStops() != null)
            for (GradientStop2 gstop : gradient.getGradientStops().getShapes()) {
                IGradientStop nstop = ((GradientStopCollection)gradientFormat.getGradientStops()).addNew();
                // Positions are divided by 100, so a stored 50 becomes 0.5.
                nstop.setPosition(gstop.getPosition() / 100f);
                ColorFormatHelper.applyColorNode(nstop.getColor(), gstop.getColor());
            }
    }

    public static void writeGradient(IGradientFormat src, GradientFill dest) {
        // Stops are written only when there are at least two. With fewer, the element gets no stop
        // list at all.
        if (src.getGradientStops().size() >= 2) {
            ShapeGroup gradientStops = dest.getGradientStopsFactory().create();
            for (IGradientStop stop : src.getGradientStops()) {
                GradientStop2 stop2 = gradientStops.getShapeSupplier().add();
                // Positions are multiplied by 100, the inverse of readGradient, so 0.5 becomes 50.
                stop2.setPosition(stop.getPosition() * 100);
                ColorFormatHelper.writeColorNode(stop.getColor(), stop2.getColorFactory());
            }
        }
        dest.setFlip(src.getTileFlip());
        if (src.getGradientShape() == GradientShapeKind.LINEAR) {
            RotationEffect rotation = (RotationEffect) dest.getShadeFactory().select("lin").getValue();
            rotation.setAngle(src.getLinearGradientAngle());
            rotation.setScaled(src.getLinearGradientScaled());
        } else if (src.getGradientShape() != -1) {
            FillToRect toRect = (FillToRect) dest.getShadeFactory().select("path").getValue();
            // Path types are the inverse of the reader's mapping: RECTANGLE 3, RADIAL 2 and PATH
            // 1. Any unlisted shape throws SystemException.
            switch (src.getGradientShape()) {
                case -1:
                    toRect.setPathType(0);
                    break;
                case GradientShapeKind.RECTANGLE:
                    toRect.setPathType(3);
                    break;
                case GradientShapeKind.RADIAL:
                    toRect.setPathType(2);
                    break;
                case GradientShapeKind.PATH:
                    toRect.setPathType(1);
                    break;
                default:
                    throw new SystemException();
            }
            RelativeRectHelper.writeRect(((GradientFormat) src).getFillToRectangle(),
                    toRect.getFillToRectFactory());
        }
        // The tile rectangle is written for every shape, including -1.
        RelativeRectHelper.writeRect(((GradientFormat) src).getTileRectangle(),
                dest.getTileRectFactory());
    }
}
