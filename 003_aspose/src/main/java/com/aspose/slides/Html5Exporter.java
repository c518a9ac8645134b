/*
 * Builds the whole page as one string in a fixed order and then writes it once: a head with the
 * encoded title and the style from PresentationHtmlWriter, an optional navigation area of numbered
 * thumbs, a background element with one rendered element per non-hidden slide, and, when
 * navigation, transitions or shape animations are on, both scripts. Every writer shares one
 * context, which carries the options map and one registry of templates. Each slide writer gets a
 * sub-context over its own slide.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.SeekableStream;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes a presentation as one HTML5 page through the HTML templates: the page style
 * (PresentationHtmlWriter), one element per visible slide (SlideHtmlWriter, which renders the
 * templates of its shapes), and, when the page navigates between slides or plays transitions or
 * animations, the navigation and transition scripts. The options become the globals the templates read; pictures
 * and videos are embedded, so no resource path is asked for.
 */
final class Html5Exporter
{
	private Html5Exporter()
	{
	}

	static void save(Presentation presentation, SeekableStream stream, Html5Options options)
	{
		// The templates read these keys; embedImages is always true, so pictures and videos go
		// inline in the page.
		Map<String, Object> global = new HashMap<String, Object>();
		global.put("animateTransitions", options.getAnimateTransitions());
		global.put("animateShapes", options.getAnimateShapes());
		global.put("navigationEnabled", options.getNavigationEnabled());
		global.put("slideMargin", options.getSlideMargin());
		global.put("embedImages", true);
		// The registry is built anew for each save and shared by every writer of this page.
		TemplateRegistry registry = createRegistry();
		TemplateContext<Presentation> context = new TemplateContext<Presentation>(presentation, global, null);

		StringBuilder page = new StringBuilder();
		page.append("<!DOCTYPE html>\r\n<html>\r\n<head>\r\n<meta charset=\"utf-8\">\r\n<title>");
		// A null title becomes an empty title element.
		page.append(TemplateNodeRenderer.encode(presentation.getDocumentProperties().getTitle() == null ? "" : presentation.getDocumentProperties().getTitle()));
		page.append("</title>\r\n<style>\r\n");
		page.append(render(new PresentationHtmlWriter(context, registry)));
		page.append("\r\n</style>\r\n</head>\r\n<body>\r\n");
		if (options.getNavigationEnabled())
		{
			page.append("<div class=\"navigationArea\">\r\n");
			// Only visible slides are counted, so thumb numbers follow the order of the slide
			// elements written below. For example, with slide 1 hidden, slides 2 and 3 get thumbs
			// 1 and 2.
			int number = 0;
			for (ISlide slide : presentation.getSlides())
			{
				if (slide.getHidden())
					continue;
				number++;
				page.append("<div class=\"slideThumb\" id=\"slideThumb-").append(number).append("\" data-number=\"").append(number)
						.append("\">").append(number).append("</div>\r\n");
			}
			page.append("</div>\r\n");
		}
		page.append("<div class=\"bg\">");
		for (ISlide slide : presentation.getSlides())
		{
			// This is the same hidden filter as the thumbs, which keeps elements and thumb numbers
			// aligned; the cast requires each slide to be a Slide.
			if (!slide.getHidden())
				page.append(render(new SlideHtmlWriter(context.subModel((Slide) slide), registry)));
		}
		page.append("</div>\r\n");
		// The navigation and transition scripts are always written together, whichever of the
		// three options turned them on.
		if (options.getNavigationEnabled() || options.getAnimateTransitions() || options.getAnimateShapes())
		{
			page.append("<script>\r\n");
			page.append(render(new SlideNavigationScript(context, registry)));
			page.append("\r\n");
			page.append(render(new TransitionScriptTemplate(context, registry)));
			page.append("\r\n</script>\r\n");
		}
		page.append("</body>\r\n</html>\r\n");

		// Encoded as UTF-8 to match the charset declared in the head.
		byte[] data = page.toString().getBytes(StandardCharsets.UTF_8);
		stream.write(data, 0, data.length);
	}

	/**
	 * Calls render before getText, so getText returns the rendered text.
	 */
	private static String render(TemplateNodeRenderer<?> renderer)
	{
		renderer.render();
		return renderer.getText();
	}

	private static TemplateRegistry createRegistry()
	{
		TemplateRegistry registry = new TemplateRegistry();
		registry.add(AutoShape.class, "autoshape", (c, r) -> new AutoShapeHtmlTemplate(c, r));
		registry.add(Shape.class, "shape", (c, r) -> new ShapeHtmlTemplate(c, r));
		registry.add(PictureFrame.class, "pictureframe", (c, r) -> new PictureFrameRenderer(c, r));
		registry.add(VideoFrame.class, "videoframe", (c, r) -> new VideoHtmlRenderer(c, r));
		registry.add(Table.class, "table", (c, r) -> new TableHtmlWriter(c, r));
		registry.add(TextFrame.class, "textframe", (c, r) -> new TextFrameTemplate(c, r));
		registry.add(Paragraph.class, "paragraph", (c, r) -> new ParagraphHtmlRenderer(c, r));
		// Paragraph is registered twice, under different template names, so a paragraph can be
		// rendered as its text or as its bullet.
		registry.add(Paragraph.class, "bullet", (c, r) -> new BulletHtmlTemplate(c, r));
		registry.add(Portion.class, "portion", (c, r) -> new PortionHtmlTemplate(c, r));
		return registry;
	}
}
