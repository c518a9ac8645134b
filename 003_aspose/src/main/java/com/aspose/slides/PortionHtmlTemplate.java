package com.aspose.slides;

import com.aspose.slides.internal.templating.TemplateWriter;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Renders one portion as an HTML span carrying its computed CSS, wrapped in an anchor when the
 * portion has an external click hyperlink.
 */
class PortionHtmlTemplate extends TemplateNodeRenderer<Portion> {
    
    private String buildStyleString(Portion portion, TextFrame textFrame, boolean isTable)
    {
        return TextCssBuilder.getPortionCss(portion.getPortionFormat().getEffective(),
                textFrame.getTextFrameFormat().getEffective(), isTable, getContext());
    }

    public PortionHtmlTemplate(TemplateContext<Portion> templateContext, TemplateWriter target) {
        super(templateContext, target);;
    }
    /** <summary>
    /// Write the body of the template.  
    /// </summary>
    */
    @Override
    public void writeBody() {
        final Portion portion = (Portion)getContext().getObject();
        final TextFrame parentTextFrame = (TextFrame)getContext().getLocal().get("parentTextFrame");
        // The cast unboxes a Boolean, so a missing "tableContent" local throws instead of
        // defaulting to false.
        final boolean isTable = (Boolean)getContext().getLocal().get("tableContent");
        final com.aspose.slides.IHyperlink clickHyperlink = portion.getPortionFormat().getEffective().getHyperlinkClick();
        // No click hyperlink maps to an empty string, so the anchor checks below see the same
        // thing as a hyperlink with no external URL.
        final String hyperlink = clickHyperlink == null ? "" : clickHyperlink.getExternalUrl();
        write("\r\n\r\n");
        write("\r\n");
        if (!StringExtensions.isNullOrEmpty(hyperlink)) {
            write("<a");
            writeAttribute("href", HtmlAttributeFormatter.encode(" href=\"", 769), 
                HtmlAttributeFormatter.encode("\"", 840), 
                HtmlAttributeFormatter.combine(HtmlAttributeFormatter.encode("", 777), HtmlAttributeFormatter.encode(hyperlink, 777), false));
            write(">");
        }

        write("<span");
        write(" class=\"portion\"");
        writeAttribute("style", HtmlAttributeFormatter.encode(" style=\"", 769), 
            HtmlAttributeFormatter.encode("\"", 840), 
            HtmlAttributeFormatter.combine(HtmlAttributeFormatter.encode("", 777), HtmlAttributeFormatter.encode(buildStyleString(portion, parentTextFrame, isTable), 777), false));
        write(">");
        writeText(portion.getText());
        write("</span>\r\n");
        
        // Same condition as the opening anchor, so the tags stay balanced.
        if (!StringExtensions.isNullOrEmpty(hyperlink)) {
            writeText(emit("</a>"));
        }
    }
}
