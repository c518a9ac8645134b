/*
 * Writes a gradient fill for ODF presentation output in one of two ways. When the stops cannot be
 * shown as a plain two-color gradient and the output is not flat XML, the gradient is drawn into a
 * 256-pixel bitmap. That bitmap is added to the presentation's images and written through the
 * context. Otherwise a named gradient style is built in the context's style container from the
 * first two stops, plus an opacity style when either end stop is translucent. The fill context is
 * changed in place, so the caller reads the index, rotation and style names from it afterwards.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.NumericCast;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.odf.GradientElement;
import com.aspose.slides.internal.odf.Opacity;
import com.aspose.slides.internal.odf.StyleContainer;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

class OdpGradientFillWriter {
    /**
     * Both paths use context without checking it, so it must be non-null; the casts below also
     * require the concrete GradientFormatData and GradientStopEffectiveData types, or a
     * ClassCastException is thrown.
     */
    public static void writeGradientFill(IGradientFormatEffectiveData gradientFormat, PictureFillFormatSerializationContext fillFormatContext, OdpSerializationContext context) {
        // Basic checks
        if (gradientFormat == null) {
            throw new ArgumentNullException("gradientFormat");
        }
        if (fillFormatContext == null) {
            throw new ArgumentNullException("fillFormatContext");
        }

        // More than two stops, or stops not at both ends, are drawn into a bitmap instead
        boolean paletteNeeded = gradientFormat.getGradientStops().size() > 0 && (
                gradientFormat.getGradientStops().size() > 2 ||
                        gradientFormat.getGradientStops().get_Item(0).getPosition() != 0 ||
                        gradientFormat.getGradientStops().get_Item(gradientFormat.getGradientStops().size()-1).getPosition() != 1);

        // Stops at 0 and 1 go to the style path, while three stops, or two stops at 0 and 0.8,
        // need the bitmap; an empty stop list never does. In flat XML the bitmap is skipped, and
        // the style path below keeps only the first two stops.
        if (paletteNeeded && !context.isFlatXml()) {
            // The two branches leave different index values on the same fill context: 3 here and 4
            // on the style path.
            fillFormatContext.setIndex(3);

            // linear gradients at a multiple of 180 degrees need only one pixel row
            if (gradientFormat.getGradientShape() == GradientShapeKind.LINEAR) {
                // An angle of 0 or 180 gives a 256x1 image, and 45 gives 256x256.
                Bitmap image = new Bitmap(256, gradientFormat.getLinearGradientAngle() % 180 == 0 ? 1 : 256);
                image.setResolution(96, 96);

                Graphics bc = Graphics.fromImage(image);
                try {
                    // The frame matches the bitmap size, so the gradient brush spans every pixel
                    // of the image.
                    ShapeFrame frame = new ShapeFrame(0, 0, image.getWidth(), image.getHeight(), (byte) 0, (byte) 0, 0);
                    FillContext fillContext = new FillContext(frame.cloneT(), new ShapeSource(), null,
                            context.getSlide(), null);
                    // The brush is built from a gradient fill over the frame and slide, then used
                    // to paint the whole bitmap.
                    Brush geometry = ShapeRenderer2.createGeometry(new GradientFill(fillContext, (GradientFormatData) gradientFormat, false));
                    try {
                        bc.fillRectangle(geometry, 0, 0, image.getWidth(), image.getHeight());
                    } finally {
                        // The brush is disposed before the Graphics that drew with it, and both
                        // finally blocks release them even when filling throws.
                        if (geometry != null) geometry.dispose();
                    }
                } finally {
                    if (bc != null) bc.dispose();
                }

                fillFormatContext.setRotation(3);
                // The bitmap is added to the presentation's image collection, and the returned
                // image is what gets written, after rotation 3 is set.
                context.writeImage(fillFormatContext, (PPImage) (context.getPresentation().getImages()).addImage(image));
            } else {
                // Non-linear shapes are always rendered at 256x256, whatever the angle.
                Bitmap image = new Bitmap(256, 256);
                image.setResolution(96, 96);

                Graphics bc = Graphics.fromImage(image);
                try {
                    ShapeFrame frame = new ShapeFrame(0, 0, 256.0F, 256.0F, (byte) 0, (byte) 0, 0);
                    FillContext fillContext = new FillContext(frame.cloneT(), new ShapeSource(), null,
                            context.getSlide(), null);
                    Brush geometry = ShapeRenderer2.createGeometry(new GradientFill(fillContext, (GradientFormatData) gradientFormat, false));
                    try {
                        bc.fillRectangle(geometry, 0, 0, image.getWidth(), image.getHeight());
                    } finally {
                        if (geometry != null) geometry.dispose();
                    }
                } finally {
                    if (bc != null) bc.dispose();
                }

                fillFormatContext.setRotation(3);
                context.writeImage(fillFormatContext, (PPImage) (context.getPresentation().getImages()).addImage(image));
            }
            return;
        }

        // Create gradient style in the style container
        StyleContainer styleContainer = context.getStyleContainer();
        fillFormatContext.setIndex(4);

        // An empty stop list returns with index 4 set but no style name stored and no style
        // created.
        if (gradientFormat.getGradientStops().size() == 0)
            return;
        // The name uses the container's current item count, so with three items it is Gradient3.
        // It is stored on the fill context through setFontName.
        String styleName = StringExtensions.format("Gradient{0}", styleContainer.getItems().size());
        fillFormatContext.setFontName(styleName);

        GradientElement style = (GradientElement) styleContainer.createStyle("gradient").getElement();
        style.setDisplayName(styleName); style.setName(styleName);
        // Shape kinds map to style codes 1, 5, 3 and 6; any other shape leaves the style code
        // untouched.
        switch (gradientFormat.getGradientShape()) {
            case GradientShapeKind.LINEAR:
                style.setStyle(1); break;
            case GradientShapeKind.RECTANGLE:
                style.setStyle(5); break;
            case GradientShapeKind.RADIAL:
                style.setStyle(3); break;
            case GradientShapeKind.PATH:
                style.setStyle(6); break;
            default:
                break;
        }
        // An angle of exactly 90 keeps stop order; every other angle swaps the first two stops.
        // A single-stop gradient uses its one stop for both ends.
        int second = Math.min(1, gradientFormat.getGradientStops().size() - 1);
        IGradientStopEffectiveData stop0 = gradientFormat.getLinearGradientAngle() == 90
                ? gradientFormat.getGradientStops().get_Item(0) : gradientFormat.getGradientStops().get_Item(second);
        IGradientStopEffectiveData stop1 = gradientFormat.getLinearGradientAngle() == 90
                ? gradientFormat.getGradientStops().get_Item(second) : gradientFormat.getGradientStops().get_Item(0);
        // With three or more stops only the first two colors are kept. Linear then uses code 2
        // instead of 1, and the border is fixed at 50.
        if (gradientFormat.getGradientStops().size() > 2) {
            if (gradientFormat.getGradientShape() == GradientShapeKind.LINEAR)
                style.setStyle(2);
            style.setStartColor(CssValues.formatColor(((GradientStopEffectiveData) stop0).getColorValue().toColor()));
            style.setEndColor(CssValues.formatColor(((GradientStopEffectiveData) stop1).getColorValue().toColor()));
            style.setBorder(CssValues.formatPercentInt(50));
        } else {
            style.setStartColor(CssValues.formatColor(((GradientStopEffectiveData) stop0).getColorValue().toColor()));
            style.setEndColor(CssValues.formatColor(((GradientStopEffectiveData) stop1).getColorValue().toColor()));
            // The border is the complement of the second stop's position: a stop at 0.25 gives 100
            // - 25 = 75, and a single stop at 0 gives 100.
            style.setBorder(CssValues.formatPercentInt(NumericCast.castToInt(100.0F - gradientFormat.getGradientStops().get_Item(second).getPosition() * 100.0F, 13)));
        }
        // The center is set only when the shape value is positive. Directions 0 to 3 pick a corner
        // at 20 or 80 percent on each axis, and direction 4 or any other value centers at 50/50.
        if (gradientFormat.getGradientShape() > 0) {
            switch (gradientFormat.getGradientDirection()) {
                case 0:
                    style.setCx(CssValues.formatPercentInt(20));
                    style.setCy(CssValues.formatPercentInt(20));
                    break;
                case 1:
                    style.setCx(CssValues.formatPercentInt(80));
                    style.setCy(CssValues.formatPercentInt(20));
                    break;
                case 2:
                    style.setCx(CssValues.formatPercentInt(20));
                    style.setCy(CssValues.formatPercentInt(80));
                    break;
                case 3:
                    style.setCx(CssValues.formatPercentInt(80));
                    style.setCy(CssValues.formatPercentInt(80));
                    break;
                case 4:
                    style.setCx(CssValues.formatPercentInt(50));
                    style.setCy(CssValues.formatPercentInt(50));
                    break;
                default:
                    style.setCx(CssValues.formatPercentInt(50));
                    style.setCy(CssValues.formatPercentInt(50));
                    break;
            }
        }
        // The angle is offset by 270, wrapped at 360 and scaled by ten, so 90 gives 0 and 45 gives
        // 3150. An angle of exactly 270 writes no angle.
        if (gradientFormat.getLinearGradientAngle() != 270)
            style.setAngle(NumberParser.formatInt(NumericCast.castToInt(270.0F + gradientFormat.getLinearGradientAngle(), 13) % 360 * 10));
        // Alpha is read as an unsigned byte. Intensities are written for both ends when either is
        // below 255, so an opaque end gets 100 and alpha 128 gives round(50.2) = 50.
        if ((((GradientStopEffectiveData) stop0).getColorValue().getAlpha() & 0xff) < 255 || (((GradientStopEffectiveData) stop1).getColorValue().getAlpha() & 0xff) < 255) {
            style.setStartIntensity(CssValues.formatPercentInt(NumericCast.castToInt(IndexMath.roundToInt((((GradientStopEffectiveData) stop0).getColorValue().getAlpha() & 0xff) * 100 / 255f), 14)));
            style.setEndIntensity(CssValues.formatPercentInt(NumericCast.castToInt(IndexMath.roundToInt((((GradientStopEffectiveData) stop1).getColorValue().getAlpha() & 0xff) * 100 / 255f), 14)));

            // This count is read after the gradient style was created, so it can differ from the
            // number in the gradient's name. The name is stored on the fill context through
            // setColor.
            String opacityStyleName = StringExtensions.format("GradientOpacity{0}", styleContainer.getItems().size());
            fillFormatContext.setColor(opacityStyleName);

            Opacity opacityStyle = (Opacity) styleContainer.createStyle("opacity").getElement();
            opacityStyle.setDisplayName(opacityStyleName); opacityStyle.setName(opacityStyleName);
            // The opacity style copies the gradient's style code and the intensities set just
            // above, so it has to follow them.
            opacityStyle.setStyle(style.getStyle());
            opacityStyle.setStart(style.getStartIntensity());
            opacityStyle.setEnd(style.getEndIntensity());
        }
    }
}
