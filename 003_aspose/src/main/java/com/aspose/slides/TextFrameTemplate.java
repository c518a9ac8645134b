package com.aspose.slides;

import com.aspose.slides.internal.imaging3.RenderOrigin;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.templating.TemplateDefinition;
import com.aspose.slides.ms.System.StringExtensions;

class TextFrameTemplate extends TemplateNodeRenderer<TextFrame> {
    private String buildFrameCss(TextFrame textFrame) {
        String boxCss = HtmlStyleBuilder.getShapeBoxStyle(textFrame, (AutoShape)getContext().getLocal().get("parent"));
        String textFrameCss = HtmlStyleBuilder.getTextFrameStyle(textFrame.getTextFrameFormat().getEffective());
        // Shape box styles come first, then text frame styles, joined by one space.
        return StringExtensions.join(" ", new String[] {boxCss, textFrameCss});
    }

    public TextFrameTemplate(TemplateContext<TextFrame> context, TemplateDefinition definition) {
        super(context, definition);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void renderTextFrame() {
        TextFrame textFrame = this.getContext().getObject();
        // The result is discarded. The call only forces the effective text frame format to be
        // computed before rendering.
        textFrame.getTextFrameFormat().getEffective();
        ((RenderOrigin)this.getContext().getLocal().get("origin")).refresh();
        AutoShape parent = (AutoShape)this.getContext().getLocal().get("parent");
        this.writeText("\r\n\r\n");
        this.writeText("\r\n<div");
        this.writeText(" class=\"textframe\"");
        this.writeAttribute("style", HtmlAttributeFormatter.format(" style=\"", 734), HtmlAttributeFormatter.format("\"", 775), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.format("", 742), HtmlAttributeFormatter.format(this.buildFrameCss(textFrame), 742), false));
        this.writeText(">\r\n");
        // Each paragraph is rendered in its own sub-context that carries this frame as parent, the
        // parent shape's width and height as the container size, and tableContent set to false.
        for (int i = 0; i < textFrame.getParagraphs().getCount(); i++) {
            IParagraph subModelObject = textFrame.getParagraphs().get_Item(i);
            TemplateContext submodelContext = this.getContext().subModel((Paragraph)subModelObject);
            submodelContext.getLocal().put("parent", textFrame);
            submodelContext.getLocal().put("parentContainerSize", new ShapeContext(parent.getWidth(), parent.getHeight()));
            submodelContext.getLocal().put("tableContent", false);
            this.writeContent(TemplateFactory.render(Paragraph.class, "paragraph", submodelContext, this.definition));
        }
        this.writeText("</div>");
    }
}
