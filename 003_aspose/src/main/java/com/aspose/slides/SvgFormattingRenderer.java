package com.aspose.slides;

import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.imagecache.ImageSource;

/**
 * Slide renderer that lets an {@link ISvgShapeFormattingController} format the SVG shapes and,
 * where supported, the SVG text spans that are produced.
 */
class SvgFormattingRenderer extends SlideRenderContext {

    private final ISvgShapeFormattingController shapeFormattingController;

    // Creates a renderer that uses the given formatting controller, which may be null.
    public SvgFormattingRenderer(
            IBaseSlide slide,
            com.aspose.slides.internal.collections.TypedDictionary<CacheKeyBuilder, ImageSource> resourceFactory,
            ChartSettings chartSettings,
            ISvgShapeFormattingController shapeFormattingController) {
        super(slide, resourceFactory, chartSettings);
        this.shapeFormattingController = shapeFormattingController;
    }

    // Renders a shape, letting the controller format its SVG shape first.
    @Override
    public void renderThumbnail(GraphicsRenderer ctx, Shape shape, InterruptionToken token) {
        // The context passed in must be a LineRun. Any other GraphicsRenderer fails this cast
        // before anything is drawn.
        LineRun line = (LineRun)ctx;
        SvgShape svgShape = new SvgShape();
        // With no controller the SVG shape stays unformatted, but it is still attached below.
        if (shapeFormattingController != null)
            shapeFormattingController.formatShape(svgShape, shape);

        // The shape is attached only around the base rendering, so that rendering sees the
        // formatted SVG shape. It is detached once the base call returns.
        line.beginShape(shape, svgShape);
        super.renderThumbnail(ctx, shape, token);
        line.endShape(shape);
    }

    // Applies SVG text formatting to a portion when the controller also formats text.
    @Override
    public void renderPortion(LineRun line, Portion portion, TextFrame textFrame) {
        // Only a controller that also implements ISvgShapeAndTextFormattingController gets a span.
        // Otherwise nothing is attached for the portion.
        if (shapeFormattingController != null &&
                com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shapeFormattingController, ISvgShapeAndTextFormattingController.class)) {

            SvgTSpan tspan = new SvgTSpan();
            ((ISvgShapeAndTextFormattingController)shapeFormattingController).formatText(tspan, portion, textFrame);
            line.attachSpan(tspan);
        }
    }
}
