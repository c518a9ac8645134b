/*
 * Renders one text portion as HTML. render reads the portion and two values that the caller must
 * put in the context locals. It writes a span holding the portion text, with its inline style
 * built from the effective portion and text frame formats. It wraps that span in a link only when
 * the effective click hyperlink has an external URL.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

class PortionHtmlTemplate extends TemplateNodeRenderer<Portion> {
    
    /**
     * Passes isTable and the template context unchanged to the CSS builder, together with both
     * effective formats.
     */
    private String buildStyleString(Portion portion, TextFrame textFrame, boolean isTable)
    {
        return TextCssBuilder.getPortionCss(portion.getPortionFormat().getEffective(),
                textFrame.getTextFrameFormat().getEffective(), isTable, getContext());
    }

    public PortionHtmlTemplate(TemplateContext<Portion> templateContext, TemplateRegistry registry) {
        super(templateContext, registry);;
    }
    /** <summary>
    /// Write the body of the template.  
    /// </summary>
    */
    @Override
    public void render() {
        final Portion portion = getContext().getObject();
        // Both locals must be set by the caller; a missing tableContent makes the Boolean unboxing
        // throw.
        final TextFrame parentTextFrame = (TextFrame)getContext().getLocal().get("parentTextFrame");
        final boolean isTable = (Boolean)getContext().getLocal().get("tableContent");
        final com.aspose.slides.IHyperlink clickHyperlink = portion.getPortionFormat().getEffective().getHyperlinkClick();
        // A missing hyperlink becomes the empty string, so the same isNullOrEmpty test both opens
        // the link here and closes it after the span, keeping the tags paired.
        final String hyperlink = clickHyperlink == null ? "" : clickHyperlink.getExternalUrl();
        writeLiteral("\r\n\r\n");
        writeLiteral("\r\n");
        if (!StringExtensions.isNullOrEmpty(hyperlink)) {
            writeLiteral("<a");
            writeAttribute("href", HtmlAttributeFormatter.fragment(" href=\"", 769), 
                HtmlAttributeFormatter.fragment("\"", 840), 
                HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 777), HtmlAttributeFormatter.fragment(hyperlink, 777), false));
            writeLiteral(">");
        }

        writeLiteral("<span");
        writeLiteral(" class=\"portion\"");
        writeAttribute("style", HtmlAttributeFormatter.fragment(" style=\"", 769), 
            HtmlAttributeFormatter.fragment("\"", 840), 
            HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 777), HtmlAttributeFormatter.fragment(buildStyleString(portion, parentTextFrame, isTable), 777), false));
        writeLiteral(">");
        write(portion.getText());
        writeLiteral("</span>\r\n");
        
        if (!StringExtensions.isNullOrEmpty(hyperlink)) {
            writeLiteral("</a>");
        }
    }
}
