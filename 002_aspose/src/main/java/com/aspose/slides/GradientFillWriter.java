/*
 * Writes one effective gradient into an ODP fill context in one of two ways. Some gradients are
 * painted into a bitmap, which joins the presentation's images and becomes an image fill: those
 * with more than two stops, a first stop not at 0 or a last stop not at 1. Any other gradient
 * becomes a named gradient style element in the document styles. Its shape, first two stop colors,
 * border, center and angle are set from the format. Both arguments are checked for null before
 * either path runs.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.odf.GradientElement;
import com.aspose.slides.odf.StyleElements;

class GradientFillWriter {
    public static void writeGradientFill(IGradientFormatEffectiveData gradientFormat, OdpFillAttributes fillFormatContext,
                                  OdpExportContext context) {
        if (gradientFormat == null)
            throw new ArgumentNullException("gradientFormat");

        if (fillFormatContext == null)
            throw new ArgumentNullException("fillFormatContext");

        // Gradients that a plain style cannot express are rendered to a bitmap
        if (gradientFormat.getGradientStops().size() > 2 || 
                gradientFormat.getGradientStops().get_Item(0).getPosition() != 0 || 
                gradientFormat.getGradientStops().get_Item(gradientFormat.getGradientStops().size() - 1).getPosition() != 1) {
            // On the bitmap path the context gets width 3 here and level 3 once the image is
            // drawn. The style path below sets width 4 instead.
            fillFormatContext.setWidth(3);
            if (gradientFormat.getGradientShape() == GradientShapeKind.LINEAR) {
                // Linear gradients are drawn 256 pixels wide. The height is 1 pixel when the angle
                // is a multiple of 180, such as 0 or 180, and 256 otherwise, so 45 gives a 256 by
                // 256 bitmap.
                Bitmap bmp = new Bitmap(256, gradientFormat.getLinearGradientAngle() % 180 == 0 ? 1 : 256);
                bmp.setResolution(96, 96);
                Graphics g = Graphics.fromImage(bmp);
                try {
                    // The render state is built over a frame the size of the bitmap, with a new
                    // AffineMatrix and the export's rendering options. The brush from createFill
                    // then covers exactly that area.
                    RenderState renderState = new RenderState(
                            new ShapeRenderInfo(
                                    new ShapeFrame(0, 0, bmp.getWidth(), bmp.getHeight(), (byte)0, (byte)0, 0), new AffineMatrix(), null, (context.getRenderingOptions()), null), (GradientFormatEffectiveData) gradientFormat);
                    // The angle is reset to 0 before the brush is made. The non-linear branch
                    // below leaves the angle as it is.
                    renderState.setAngle(0);
                    // The brush is disposed in its own finally and the graphics in the outer one,
                    // so both are released even if filling throws.
                    Brush attr = renderState.createFill(); try { g.fillRectangle(attr, 0, 0, bmp.getWidth(), bmp.getHeight()); } finally { if (attr != null) attr.dispose(); }
                } finally {  if (g != null) g.dispose(); }
                fillFormatContext.setLevel(3);
                // The bitmap is added to the presentation's image collection, and the image that
                // call returns is bound to this fill context.
                context.addImageFill(fillFormatContext, ((ImageCollection)context.getPresentation().getImages()).addImage(bmp));
            } else {
                // Every non-linear shape is drawn into a fixed 256 by 256 bitmap.
                Bitmap bmp = new Bitmap(256, 256);
                bmp.setResolution(96, 96);
                Graphics g = Graphics.fromImage(bmp);
                try {
                    RenderState renderState = new RenderState(
                            new ShapeRenderInfo(
                                    new ShapeFrame(0, 0, 256, 256, (byte)0, (byte)0, 0), new AffineMatrix(), null, (context.getRenderingOptions()), null), (GradientFormatEffectiveData) gradientFormat);
                    Brush attr = renderState.createFill(); try { g.fillRectangle(attr, 0, 0, bmp.getWidth(), bmp.getHeight()); } finally { if (attr != null) attr.dispose(); }
                } finally {  if (g != null) g.dispose(); }
                fillFormatContext.setLevel(3);
                context.addImageFill(fillFormatContext, ((ImageCollection)context.getPresentation().getImages()).addImage(bmp));
            }
            // Returning here keeps a bitmap fill from also getting a gradient style.
            return;
        }

        StyleElements styles = context.getDocument().getStyles();
        // The style path sets width 4 on the context, in place of the bitmap path's 3.
        fillFormatContext.setWidth(4);
        // The name is Gradient followed by the current number of style elements. With 7 elements,
        // both the style and the class become Gradient7.
        String styleName = StringHelper.format("Gradient{0}", TypeConverter.box(styles.getElements().length));
        fillFormatContext.setClassName(styleName);
        // A gradient element is obtained from the styles factory under the key gradient. It is
        // given the same name as both its name and its display name.
        GradientElement gradientStyle = (GradientElement) (styles.getFactory().select("gradient").getValue());
        gradientStyle.setName(styleName);
        gradientStyle.setDisplayName(styleName);
        // Shape kinds map to style codes: LINEAR 1, RADIAL 3, RECTANGLE 5 and PATH 6. An unknown
        // shape such as -1 leaves the style code untouched.
        switch (gradientFormat.getGradientShape()) {
            case GradientShapeKind.LINEAR:
                gradientStyle.setStyle(1);
                break;
            case GradientShapeKind.RECTANGLE:
                gradientStyle.setStyle(5);
                break;
            case GradientShapeKind.RADIAL:
                gradientStyle.setStyle(3);
                break;
            case GradientShapeKind.PATH:
                gradientStyle.setStyle(6);
                break;
        }
        if (gradientFormat.getGradientStops().size() > 2) {
            gradientStyle.setStyle(2);
            gradientStyle.setStartColor(OdpHelpers.formatColor(
                    ((GradientStopEffectiveData) gradientFormat.getGradientStops().get_Item(1)).getColorHolder().toArgb()));
            gradientStyle.setEndColor(OdpHelpers.formatColor(
                    ((GradientStopEffectiveData) gradientFormat.getGradientStops().get_Item(0)).getColorHolder().toArgb()));
            gradientStyle.setBorder(OdpHelpers.formatPercent(50));
        } else {
            // The start color comes from stop 1 and the end color from stop 0, so the pair is
            // written in reverse stop order.
            gradientStyle.setStartColor(OdpHelpers.formatColor(
                    ((GradientStopEffectiveData) gradientFormat.getGradientStops().get_Item(1)).getColorHolder().toArgb()));
            gradientStyle.setEndColor(OdpHelpers.formatColor(
                    ((GradientStopEffectiveData) gradientFormat.getGradientStops().get_Item(0)).getColorHolder().toArgb()));
            // The border is 100 minus the first stop's position as a rounded percent. A first stop
            // at 0, which this path requires, gives 100.
            gradientStyle.setBorder(
                    OdpHelpers.formatPercent(TypeConverter.round(100f - gradientFormat.getGradientStops().get_Item(0).getPosition() * 100, 13)));
        }
        // The direction picks the center: 0 is 20,20, 1 is 80,20, 2 is 20,80 and 3 is 80,80. A
        // direction of 4, or any other value including -1, gives 50,50.
        switch (gradientFormat.getGradientDirection()) {
            case 0:
                gradientStyle.setCenterX(OdpHelpers.formatPercent(20));
                gradientStyle.setCenterY(OdpHelpers.formatPercent(20));
                break;
            case 1:
                gradientStyle.setCenterX(OdpHelpers.formatPercent(80));
                gradientStyle.setCenterY(OdpHelpers.formatPercent(20));
                break;
            case 2:
                gradientStyle.setCenterX(OdpHelpers.formatPercent(20));
                gradientStyle.setCenterY(OdpHelpers.formatPercent(80));
                break;
            case 3:
                gradientStyle.setCenterX(OdpHelpers.formatPercent(80));
                gradientStyle.setCenterY(OdpHelpers.formatPercent(80));
                break;
            case 4:
                gradientStyle.setCenterX(OdpHelpers.formatPercent(50));
                gradientStyle.setCenterY(OdpHelpers.formatPercent(50));
                break;
            default:
                gradientStyle.setCenterX(OdpHelpers.formatPercent(50));
                gradientStyle.setCenterY(OdpHelpers.formatPercent(50));
                break;
        }
        // An angle of zero or below writes nothing. A positive angle is rounded, shifted by 270,
        // wrapped to 0..359 and written in tenths of a degree, so 45 becomes 3150.
        if (gradientFormat.getLinearGradientAngle() > 0)
            gradientStyle.setAngle((TypeConverter.round(gradientFormat.getLinearGradientAngle(), 13) + 270) % 360 * 10);
    }
}
