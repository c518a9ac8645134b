/*
 * Draws an OLE object frame: hidden frames and frames with invalid coordinates are skipped,
 * otherwise a shape transform is pushed, the frame rectangle is filled with the shape fill, the
 * preview picture or icon is painted into it, the outline is stroked and the transform is popped.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;

final class OleObjectFrameRenderer extends FrameRendererBase {
    public OleObjectFrameRenderer(OleObjectFrame frame) {
        super(frame);
    }

    public final OleObjectFrame getOleFrame() {
        return (OleObjectFrame) super.getShape();
    }

    @Override
    void render(GraphicsRenderer g, SlideRenderContext renderInfo, InterruptionToken interruptionToken) {
        if (getShape().getHidden()) {
            return;
        }

        ShapeFrame shapeFrame = getFrame();
        float x = shapeFrame.getX();
        float y = shapeFrame.getY();
        float width = shapeFrame.getWidth();
        float height = shapeFrame.getHeight();

        // Returning here, before multiplyTransform, leaves the transform stack unchanged, so no
        // popTransform is owed.
        if (FloatChecker.isInvalid(x) || FloatChecker.isInvalid(y)
                || FloatChecker.isInvalid(width) || FloatChecker.isInvalid(height)) {
            return;
        }

        g.multiplyTransform(new ShapeSource());

        FillContext fc = new FillContext(shapeFrame.cloneT(), new ShapeSource(), null, getSlide(), renderInfo);
        RectangleF r = new RectangleF(x, y, width, height);

        g.drawTextWithFont(r.copy(), null, FillFormatCore.createFromFormat(fc, (FillFormat) getShape().getFillFormat()));

        PictureFillFormat iconFormat = getOleFrame().pictureFormat;

        // Without an image nothing is painted inside the frame. An image with no data, or a frame
        // shown as an icon, switches to the icon picture, and the icon case also stores a fresh
        // icon format on the frame.
        if (iconFormat.getPicture().getImage() != null) {
            if (((PPImage) iconFormat.getPicture().getImage()).getImageData().isEmpty() || getOleFrame().isObjectIcon()) {
                if (getOleFrame().isObjectIcon()) {
                    getOleFrame().objectIconFormat = getOleFrame().getIconPictureFormat();
                    iconFormat = getOleFrame().objectIconFormat;
                }

                AbstractPageSizeElement complexScriptRenderer = com.aspose.slides.internal.conversion.ValueConverter.castTo(g, AbstractPageSizeElement.class);
                // The direct image call is used only for an AbstractPageSizeElement that is not
                // unsupported; otherwise the picture goes through a fill brush as in the normal
                // path.
                if (complexScriptRenderer != null && !complexScriptRenderer.isUnsupported()) {
                    complexScriptRenderer.drawImage(iconFormat.getPicture().getImage(), r.copy(), null);
                } else {
                    g.drawTextWithFont(r.copy(), null, new PictureFillBrush(fc, iconFormat));
                }
            } else {
                g.drawTextWithFont(r.copy(), null, new PictureFillBrush(fc, iconFormat));
            }
        }

        ILineFormat lineFormat = getShape().getLineFormat();
        if (!lineFormat.isFormatNotDefined()) {
            float width2 = FloatUtil.isNaN(lineFormat.getWidth()) ? 0 : (float) lineFormat.getWidth();

            LineGeometry geometry = new LineGeometry(fc, (LineFormat) lineFormat);
            RectangleF lineRect = new RectangleF(x - width2 / 2, y - width2 / 2, width + width2, height + width2);
            g.drawTextWithFont(lineRect, geometry, null);
        }
        g.popTransform();
    }
}
