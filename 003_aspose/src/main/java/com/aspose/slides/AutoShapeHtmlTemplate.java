/*
 * Renders an auto shape as one absolutely positioned HTML div and then renders its text frame
 * inside it. The div's left and top come from the shape's converted X and Y plus an "origin"
 * offset that the caller stores in the context locals, while width and height come from the shape
 * alone. The element id is made from the slide id and the shape's unique id. The style joins the
 * position with fill and border CSS, and any "animationAttributes" string is written into the tag
 * unescaped. The text frame is rendered through a sub-context that gets its own copy of the origin
 * and the shape as "parent".
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringExtensions;

class AutoShapeHtmlTemplate extends TemplateNodeRenderer<AutoShape> {
	public AutoShapeHtmlTemplate(TemplateContext<AutoShape> context, TemplateRegistry factory) {
		super(context, factory);
	}

	@Override
	public void render() {
		AutoShape shape = getContext().getObject();
		// The caller must put a PointF under "origin" before render runs, or the cast fails. A
		// copy is taken here, and a second copy goes to the text frame context further down.
		PointF offset = ((PointF) getContext().getLocal().get("origin")).copy();

		// Only left and top get the origin added. For example, if X converts to 100 and the origin
		// X is 20, the output is "left: 120px".
		String offset_style = StringExtensions
				.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
						ValueConverter.toInt(shape.getX(), 13) + offset.getX(),
						ValueConverter.toInt(shape.getY(), 13) + offset.getY(),
						ValueConverter.toInt(shape.getWidth(), 13), ValueConverter.toInt(shape.getHeight(), 13));

		// Gives ids such as "slide-256-shape-7", which tie the div to one shape on one slide.
		String span_id = StringExtensions.concat("slide-", NumberFormatter.format(shape
				.getSlide().getSlideId()), "-shape-", NumberFormatter
				.format(shape.getUniqueId()));
		// An empty default means the raw write below adds nothing when no animation attributes
		// were supplied.
		String animation = "";
		if (getContext().getLocal().containsKey("animationAttributes")) {
			animation = (String) getContext().getLocal().get("animationAttributes");
		}
		writeLiteral("\r\n\r\n");
		writeLiteral("\r\n");
		writeLiteral("    <div");
		writeLiteral(" class=\"shape\"");
		writeAttribute("id", HtmlAttributeFormatter.fragment(" id=\"",
				1273), HtmlAttributeFormatter.fragment("\"",
						1281),
				HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("",
						1278), HtmlAttributeFormatter.fragment(span_id,
								1278),
						false));
		// The style value is the offset style, then a space, then the fill and border CSS from
		// buildShapeStyle.
		writeAttribute("style", HtmlAttributeFormatter.fragment(" style=\"",
				1282), HtmlAttributeFormatter.fragment("\"",
						1334),
				HtmlAttributeFormatter.combine(HtmlAttributeFormatter
						.fragment("", 1290),
						HtmlAttributeFormatter.fragment(offset_style,
								1290),
						false),
				HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment(" ",
						1304), HtmlAttributeFormatter
								.fragment(buildShapeStyle(shape),
										1305),
						false));
		writeLiteral(" ");
		write(raw(animation));
		writeLiteral(">\r\n");
		// The sub-context is built and filled with "origin" and "parent" before the null check, so
		// these locals are set even when no text frame gets written.
		TemplateContext tfContext;
		(tfContext = getContext().subModel((TextFrame) shape.getTextFrame()))
				.getLocal().put("origin", offset.copy());
		tfContext.getLocal().put("parent", shape);
		// A shape without a text body (as read from PPT) has no text frame and gets none written.
		if (shape.getTextFrame() != null)
			write(TemplateFactory.render(TextFrame.class, "textframe",
				tfContext, registry));
		writeLiteral("\r\n    </div>\r\n");
	}

	/**
	 * Joins the effective fill CSS and a "border: ...;" rule with a single space, so both rules
	 * end up in one style attribute.
	 */
	private String buildShapeStyle(AutoShape shape) {
		String fillStyle = FillCssHelper.toCss(
				shape.getFillFormat().getEffective(), getContext());
		String borderStyle = StringExtensions.format("border: {0};",
				CssLineStyle.toCss(shape.getLineFormat().getEffective()));
		return StringExtensions.join(" ", new String[] { fillStyle, borderStyle });
	}
}
