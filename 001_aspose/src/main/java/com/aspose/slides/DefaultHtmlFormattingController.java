/*
 * Builds the HTML shell around a converted presentation: a header with an optional stylesheet, an
 * opening block for each slide with an optional escaped title and slide ids, a closing tag per
 * slide, and a footer. The generator drives it through the interface callbacks: writeDocumentStart
 * once, then writeSlideStart and writeSlideEnd for each slide, then writeDocumentEnd. The shape
 * callbacks add nothing. The one piece of shared state is currentSlideId: it is cleared at
 * document start, set by the first slide, and handed to the footer template.
 */
package com.aspose.slides;

import java.util.Iterator;

class DefaultHtmlFormattingController implements IHtmlFormattingController
{
	/**
	 * The stylesheet argument is first parsed as a URI, which becomes a link href. If parsing
	 * throws UriFormatException, the text is kept as inline CSS. So a non-null argument leaves
	 * exactly one of styleSheetUri and styleSheetCss set, and a null argument leaves both null.
	 */
	DefaultHtmlFormattingController(String styleSheetCss, boolean showSlideTitle, String headerTemplate, String footerTemplate, String slideTemplate, String slideTitleTemplate)
	{
		if (styleSheetCss == null)
		{
			this.styleSheetUri = null;
			this.styleSheetCss = null;
		}
		else
		{
			try
			{
				this.styleSheetUri = new com.aspose.slides.ms.System.Uri(styleSheetCss);
			}
			catch(com.aspose.slides.exceptions.UriFormatException e_)
			{
				// Not a valid URI: the value is used as inline CSS
				com.aspose.slides.internal.openxml.ValueHelper.swallow(e_);
				this.styleSheetCss = styleSheetCss;
			}
		}
		
		this.showSlideTitle = showSlideTitle;
		this.headerTemplate = headerTemplate;
		this.footerTemplate = footerTemplate;
		this.slideTemplate = slideTemplate;
		this.slideTitleTemplate = slideTitleTemplate;
	}
	
	private boolean showSlideTitle;
	private String styleSheetCss;
	private com.aspose.slides.ms.System.Uri styleSheetUri;
	private String headerTemplate;
	private String footerTemplate;
	private String slideTemplate;
	private String slideTitleTemplate = "<div class=\"slideTitle\">{0}</div>";
	private String slideEndTag = "</div>";
	/**
	 * Null until the first writeSlideStart after writeDocumentStart; writeDocumentEnd passes it to
	 * the footer template as {0}.
	 */
	private String currentSlideId = null;
	
	private String escapeHtml(String text)
	{
		// Null input gives null, but writeSlideStart only calls this with a non-null title.
		if (null == text)
			return null;
		int len = text.length();
		com.aspose.slides.ms.convert.text.TextBuilder result = new com.aspose.slides.ms.convert.text.TextBuilder();
		com.aspose.slides.ms.convert.fileio.StringWriter writer = new com.aspose.slides.ms.convert.fileio.StringWriter(result);
		for (int i = 0; i < len; i++)
		{
			char ch = text.charAt(i);
			// Quote, ampersand and angle brackets become named entities. Characters from U+00A1 to
			// U+0100 become decimal references, e.g. 'é' (233) gives "&#233;". U+00A0 and anything
			// above U+0100 are written unchanged.
			if ('"' == ch)
				writer.writeString("&quot;");
			else if ('&' == ch)
				writer.writeString("&amp;");
			else if ('<' == ch)
				writer.writeString("&lt;");
			else if ('>' == ch)
				writer.writeString("&gt;");
			else if ('\u00a0' < ch && '\u0100' >= ch)
			{
                    		writer.writeString(com.aspose.slides.runtime.system.StringFormatter.concat("&#", com.aspose.slides.ms.System.IntegerFormatter.format(ch, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()), ";"));
			}
			else
                		writer.writeChar(ch);
		}
		return result.toString();
	}
	
	@Override
	public void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation)
	{
		com.aspose.slides.ms.convert.text.TextBuilder styles = new com.aspose.slides.ms.convert.text.TextBuilder();
		String additionalStyles = "";
		// At most one of the two fields is non-null, so the order of checks only matters for the
		// empty case, where the header's {0} gets an empty string.
		if (styleSheetCss != null)
			additionalStyles = com.aspose.slides.runtime.system.StringFormatter.format("\n<style type=\"text/css\">\n{0}</style>", styleSheetCss);
		else if (styleSheetUri != null)
			additionalStyles = com.aspose.slides.runtime.system.StringFormatter.format("\n<link rel=StyleSheet href=\"{0}\" type=\"text/css\">", styleSheetUri);
			
		styles.appendFormat(headerTemplate, additionalStyles);
		
		generator.addHtml(styles.toString());
		
		// Clearing here lets a reused controller record the first slide of the new document rather
		// than the previous one.
		this.currentSlideId = null;
	}
	
	@Override
	public void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation)
	{
                generator.addHtml(com.aspose.slides.runtime.system.StringFormatter.format(footerTemplate, currentSlideId));
	}
	
	@Override
	public void writeSlideStart(IHtmlGenerator generator, ISlide slide)
	{
		String title = null;
		
		// Only the first slide sets the id. The slide index is zero-based, so index 2 gives
		// "slide3".
		if (currentSlideId == null)
			currentSlideId = com.aspose.slides.runtime.system.StringFormatter.concatObjects("slide", generator.getSlideIndex() + 1);
		
		Iterator iterator = slide.getShapes().iterator();
		while (iterator.hasNext())
		{
			Shape shape = (Shape) iterator.next();
			if (shape instanceof AutoShape)
			{
				// The first AutoShape whose placeholder type is 0 or 2 supplies the raw title, and
				// the loop stops at that match.
				if (shape.getPlaceholder() != null && (shape.getPlaceholder().getType() == 0 || shape.getPlaceholder().getType() == 2))
				{
					title = ((AutoShape)shape).getTextFrameImpl().getRawText();
					break;
                		}
                	}
		}
		
		String titleInsert = "";
		// With no title found, or titles turned off, the slide template's {0} gets an empty
		// string.
		if (title != null && showSlideTitle)
                        titleInsert = com.aspose.slides.runtime.system.StringFormatter.format(slideTitleTemplate, escapeHtml(title));
                
		// A next index above zero gives a one-based id, e.g. 4 gives "slide5". Zero or below gives
		// "slideEnd".
		String nextSlideId = generator.getNextSlideIndex() > 0 ? com.aspose.slides.runtime.system.StringFormatter.concatObjects("slide", Integer.valueOf(generator.getNextSlideIndex() + 1)) : "slideEnd";
		
		// The slide template receives {0} the title markup, {1} this slide's id and {2} the next
		// slide's id.
		generator.addHtml(com.aspose.slides.runtime.system.StringFormatter.format(slideTemplate, titleInsert, com.aspose.slides.runtime.system.StringFormatter.concatObjects("slide", Integer.valueOf(generator.getSlideIndex() + 1)), nextSlideId));    
	}
	
	@Override
	public void writeSlideEnd(IHtmlGenerator generator, ISlide slide)
	{
		// Pairs with the element opened by the slide template; the markup for the slide's shapes
		// is written between the two calls.
		generator.addHtml(slideEndTag);
	}
	
	@Override
	public void writeShapeStart(IHtmlGenerator generator, IShape shape)
	{	
	}
	
	@Override
	public void writeShapeEnd(IHtmlGenerator generator, IShape shape)
	{
	}
}
