/*
 * Renders a text frame as an HTML div with class textframe and an inline style built from the
 * frame's padding and column CSS. Each paragraph is then rendered in order by the "paragraph"
 * template inside the div. The template context must hold an AutoShape under "parent", whose size
 * becomes every paragraph's container size, and a PointF under "origin".
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.StringExtensions;

class TextFrameTemplate extends TemplateNodeRenderer<TextFrame> {
    private String buildFrameCss(TextFrame textFrame) {
        // Padding comes from the frame together with the owning shape, and columns come from the
        // frame's effective format. The two parts are joined with a single space.
        String boxCss = TextCssBuilder.getPaddingCss(textFrame, (AutoShape)getContext().getLocal().get("parent"));
        String textFrameCss = TextCssBuilder.getColumnsCss(textFrame.getTextFrameFormat().getEffective());
        return StringExtensions.join(" ", new String[] {boxCss, textFrameCss});
    }

    public TextFrameTemplate(TemplateContext<TextFrame> context, TemplateRegistry registry) {
        super(context, registry);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void render() {
        TextFrame textFrame = this.getContext().getObject();
        textFrame.getTextFrameFormat().getEffective();
        ((PointF)this.getContext().getLocal().get("origin")).copy();
        AutoShape parent = (AutoShape)this.getContext().getLocal().get("parent");
        this.writeLiteral("\r\n\r\n");
        this.writeLiteral("\r\n<div");
        this.writeLiteral(" class=\"textframe\"");
        this.writeAttribute("style", HtmlAttributeFormatter.fragment(" style=\"", 734), HtmlAttributeFormatter.fragment("\"", 775), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 742), HtmlAttributeFormatter.fragment(this.buildFrameCss(textFrame), 742), false));
        this.writeLiteral(">\r\n");
        // Each paragraph gets a fresh sub-context, so the locals put here do not leak between
        // paragraphs. The cast to Paragraph means every item must be that concrete class.
        for (int i = 0; i < textFrame.getParagraphs().getCount(); i++) {
            IParagraph subModelObject = textFrame.getParagraphs().get_Item(i);
            TemplateContext submodelContext = this.getContext().subModel((Paragraph)subModelObject);
            submodelContext.getLocal().put("parent", textFrame);
            submodelContext.getLocal().put("parentContainerSize", new ShapeContext(parent.getWidth(), parent.getHeight()));
            submodelContext.getLocal().put("tableContent", false);
            // Rendered paragraph markup is appended in collection order, so the output order
            // matches the paragraphs' indices.
            this.write(TemplateFactory.render(Paragraph.class, "paragraph", submodelContext, this.registry));
        }
        this.writeLiteral("</div>");
    }
}
