/*
 * Writes one shape as an absolutely positioned HTML `div` whose inline style holds the shape's box
 * and a background image. The image source comes from `ShapeImageResolver`. The rendering context
 * must carry a `PointF` under `origin`, which offsets the shape's position. Optional
 * `animationAttributes` text is copied into the opening tag. For an `AutoShape`, the text frame is
 * rendered through the `textframe` template in a child context that receives the origin and the
 * shape, and its output is nested inside the `div`.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.LongExtensions;
import com.aspose.slides.ms.System.StringExtensions;

class ShapeHtmlTemplate extends TemplateNodeRenderer<Shape> {
    public ShapeHtmlTemplate(TemplateContext<Shape> frameContext, TemplateRegistry registry) {
        super(frameContext, registry);
    }

    @Override
    public void render() {
        Shape shape = getContext().getObject();

        // A missing `origin` entry would make this `copy()` call fail. The copy is taken before
        // any other use.
        final PointF origin = ((PointF) getContext().getLocal().get("origin"))
                .copy();
        // Only left and top are shifted by the origin; width and height are the shape's own size
        // converted to integers.
        final String dim = StringExtensions.format(
                "left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
                ValueConverter.toInt32((shape.getX()), 13)
                        + origin.getX(),
                ValueConverter.toInt32((shape.getY()), 13)
                        + origin.getY(),
                ValueConverter.toInt32(shape.getWidth(), 13),
                ValueConverter.toInt32(shape.getHeight(), 13));

        final String css = "position: absolute; top: 50%; left: 50%; transform: translate(-50%, -50%);";
        final String dataUrl = ShapeImageResolver.getShapeImageSource(shape, getContext());
        // The id joins the slide id and the shape's unique id, for example `slide-256-shape-7`.
        final String id = StringExtensions.concat("slide-", LongExtensions.toString((shape)
                .getSlide().getSlideId()), "-shape-", LongExtensions.toString((shape)
                .getUniqueId()));
        String animationAttributes = "";
        // Without the key, an empty string is written, so the tag just ends with an extra space.
        if (getContext().getLocal().containsKey("animationAttributes")) {
            animationAttributes = (String) getContext().getLocal().get(
                    "animationAttributes");
        }
        final String resultCss = StringExtensions.concat(dim, " background-image: url(",
                dataUrl, "); background-size: 100% 100%;");

        // html
        writeLiteral("\r\n\r\n");
        writeLiteral("    <div");
        writeLiteral(" class=\"shape\"");
        writeAttribute(
                "id",
                HtmlAttributeFormatter.fragment(" id=\"", 1139),
                HtmlAttributeFormatter.fragment("\"", 1147),
                HtmlAttributeFormatter.combine(
                        HtmlAttributeFormatter.fragment("", 1144),
                        HtmlAttributeFormatter.fragment(id, 1144), false));
        writeAttribute(
                "style",
                HtmlAttributeFormatter.fragment(" style=\"", 1148),
                HtmlAttributeFormatter.fragment("\"", 1167),
                HtmlAttributeFormatter.combine(
                        HtmlAttributeFormatter.fragment("", 1156),
                        HtmlAttributeFormatter.fragment(resultCss, 1156), false));
        writeLiteral(" ");
        // The attribute text goes through `raw(...)` as is, not through `writeAttribute`.
        write(raw(animationAttributes));
        writeLiteral(">\r\n");

        if (shape instanceof AutoShape) {
            final AutoShape asAuto = (AutoShape) shape;
            final TemplateContext textContext = getContext()
                    .<TextFrame>subModel(((TextFrame) asAuto.getTextFrame()));

            // The child context gets its own copy of the origin plus the owning shape under
            // `parent` before the text frame template runs.
            textContext.getLocal().put("origin", origin.copy());
            textContext.getLocal().put("parent", asAuto);

            write(TemplateFactory.render(TextFrame.class,
                    "textframe", textContext, registry));
        }
        writeLiteral("    </div>\r\n");
    }
}
