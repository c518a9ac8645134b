/*
 * Writes a paragraph's bullet as HTML from its effective paragraph format. A picture bullet
 * becomes an img with a resolved source and size CSS. Any other bullet becomes a span whose style
 * comes from the bullet, the frame's text format and the table-cell flag.
 */
package com.aspose.slides;

/**
 * Renders the bullet of a paragraph as an inline span before its portions: a symbol or number
 * bullet as its text in the bullet's font, colour and size, a picture bullet as its image at the
 * bullet size.
 */
class BulletHtmlTemplate extends TemplateNodeRenderer<Paragraph>
{
	public BulletHtmlTemplate(TemplateContext<Paragraph> context, TemplateRegistry registry)
	{
		super(context, registry);
	}

	@Override
	public void render()
	{
		Paragraph paragraph = getContext().getObject();
		IParagraphFormatEffectiveData format = paragraph.getParagraphFormat().getEffective();
		// The caller must put "parent" and "tableContent" into the local values; a missing
		// "tableContent" fails when it is unboxed.
		TextFrame textFrame = (TextFrame) getContext().getLocal().get("parent");
		boolean tableCell = (Boolean) getContext().getLocal().get("tableContent");
		if (format.getBullet().getType() == BulletType.Picture)
		{
			// A picture bullet without a picture or image writes nothing.
			if (format.getBullet().getPicture() == null || format.getBullet().getPicture().getImage() == null)
				return;
			writeLiteral("<img class=\"bullet\"");
			// The image source comes from ImageSourceResolver for the current context.
			writeAttribute("src", HtmlAttributeFormatter.fragment(" src=\"", 0), HtmlAttributeFormatter.fragment("\"", 0),
					HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 0),
							HtmlAttributeFormatter.fragment(ImageSourceResolver.resolve(format.getBullet().getPicture().getImage(), getContext()), 0), false));
			writeAttribute("style", HtmlAttributeFormatter.fragment(" style=\"", 0), HtmlAttributeFormatter.fragment("\"", 0),
					HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 0),
							HtmlAttributeFormatter.fragment(TextCssBuilder.getBulletSizeCss(format, getContext()), 0), false));
			writeLiteral("/>");
			return;
		}
		writeLiteral("<span class=\"bullet\"");
		writeAttribute("style", HtmlAttributeFormatter.fragment(" style=\"", 0), HtmlAttributeFormatter.fragment("\"", 0),
				HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 0),
						HtmlAttributeFormatter.fragment(TextCssBuilder.getBulletCss(format, textFrame.getTextFrameFormat().getEffective(), tableCell, getContext()), 0), false));
		writeLiteral(">");
		// Writes the bullet's actual text through write, not writeLiteral.
		write(format.getBullet().getActualBulletValue());
		// The space before the closing tag separates the bullet from the paragraph text.
		writeLiteral(" </span>");
	}
}
