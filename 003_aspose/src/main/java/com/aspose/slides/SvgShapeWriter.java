/*
 * Renders slide shapes as SVG embedded in HTML output. Each shape is wrapped in start and end
 * markup from the HTML controller, and an optional SVG controller can style shapes and text spans.
 * Buffered SVG in the LineRun is pushed into the HTML generator around each shape.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.collections.TypedDictionary;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.imagecache.ImageSource;

class SvgShapeWriter extends SlideRenderContext {
    
    private final IHtmlFormattingController htmlController;
    private final ISvgShapeFormattingController svgController;
    private final HtmlGenerator htmlGenerator;

    public SvgShapeWriter(IBaseSlide slide, TypedDictionary<CacheKeyBuilder, ImageSource> resourceLoader, ChartSettings chartSettings,
                          HtmlGenerator htmlGenerator, IHtmlFormattingController htmlController, ISvgShapeFormattingController svgController) {
        super(slide, resourceLoader, chartSettings);
        this.htmlGenerator = htmlGenerator;
        this.htmlController = htmlController;
        // When no SVG controller is passed but the HTML controller also implements the SVG
        // interface, that one object serves both roles.
        if (svgController == null && ValueConverter.isInstanceOf(htmlController, ISvgShapeFormattingController.class)) {
            this.svgController = (ISvgShapeFormattingController) htmlController;
        } else {
            this.svgController = svgController;
        }
    }

    @Override
    public void renderThumbnail(GraphicsRenderer graphics, Shape shape, InterruptionToken interruptionToken) {
        // The graphics renderer must be a LineRun, or this cast throws ClassCastException.
        LineRun line = (LineRun) graphics;
        htmlController.writeShapeStart(htmlGenerator, shape);
        // Flushing right after the start markup keeps the markup ahead of this shape's SVG in the
        // output.
        writeSvgBlock(line);

        // A fresh SvgShape is created per shape, so settings from one formatShape call never carry
        // over to the next shape.
        SvgShape shapeFormat = new SvgShape();
        if (svgController != null) {
            svgController.formatShape(shapeFormat, shape);
        }
        line.beginShape(shape, shapeFormat);
        // The base renderer draws between beginShape and endShape, so its output lands inside this
        // shape's SVG element.
        super.renderThumbnail(graphics, shape, interruptionToken);
        line.endShape(shape);
        htmlController.writeShapeEnd(htmlGenerator, shape);
        writeSvgBlock(line);
    }

    @Override
    public void renderPortion(LineRun line, Portion portion, TextFrame frame) {
        // Text spans are formatted only when the controller also implements the text interface;
        // otherwise portions attach no span.
        if (svgController != null && ValueConverter.isInstanceOf(svgController, ISvgShapeAndTextFormattingController.class)) {
            SvgTSpan tspan = new SvgTSpan();
            ((ISvgShapeAndTextFormattingController) svgController).formatText(tspan, portion, frame);
            line.attachSpan(tspan);
        }
    }

    // Flushes the SVG written so far into the generator's output when the generator asks for it.
    private void writeSvgBlock(LineRun line) {
        if (htmlGenerator.hasContent()) {
            if (line.hasContent()) {
                line.writeTo(htmlGenerator.getOutput(), false);
                // The line is cleared after writing so the same SVG is not emitted again at the
                // next flush.
                line.clear();
            }
            htmlGenerator.flush();
        }
    }
}
