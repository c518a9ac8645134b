package com.aspose.slides;

/**
 * The HtmlFormatter holds implementation specific details for HTML rendering and provides an API for
 * altering the code generation behaviour.
 * If there is no need to customize the HTML generation, use one of the two predefined Html formatters.
 * */
public final class HtmlFormatter implements IHtmlFormatter
{
	/**
	 * Every start and end call below forwards to this controller, so it must be non-null; the
	 * factory methods are the only way to set it.
	 */
	private final IHtmlFormattingController controller;

	/**
	* Create an HTML formatter that produces readable HTML that is compatible with
	* the presentation document structure.
	* 
	* @param prefix
	* The prefix handed to the formatting controller.
	* @param prefixWithFileSchema
	* The flag handed to the formatting controller together with the prefix.
	* 
	* @return An instance of the {@code HtmlFormatter} controller for customizing the HTML conversion.
	*/
	public static HtmlFormatter createDocumentFormatter(String prefix, boolean prefixWithFileSchema)
	{
		// The HTML template takes the controller's head text at {0}. Each slide div carries id
		// "slide" plus its {1} value and adds {3} inside the opening tag.
		return new HtmlFormatter(new HtmlSlideFormatter(
				prefix, prefixWithFileSchema,
				"<!DOCTYPE html>\n" +
						"<html>\n" +
						"<head>\n" +
						"<meta http-equiv=\"X-UA-Compatible\" content=\"IE=9\">{0}" +
						"\n</head>\n" +
						"<body>",
				"</body>\n" +
						"</html>",
				"\n<div class=\"slide\" name=\"slide\" id=\"slide{1}\" {3}>{0}",
				"<div class=\"slideTitle\">{0}</div>"));
	}

	/**
	* Create Html formatter that produces interactive slideshow-like Html in which
	* each slide is displayed one by one, with switching triggered by mouse clicks.
	* This function uses JavaScript to switch between slides.
	* 
	* @param urlPrefix
	* The prefix handed to the formatting controller.
	* @param prefixWithFileSchema
	* The flag handed to the formatting controller together with the prefix.
	* 
	* @return An instance of the {@code HtmlFormatter} controller for slideshow HTML conversion.
	*/
	public static HtmlFormatter createSlideShowFormatter(String urlPrefix, boolean prefixWithFileSchema)
	{
		// showSlide hides every element named "slide" except the one whose id matches, so each
		// slide div and the closing "slideEnd" div must keep name="slide". The body onload shows
		// "slideIface1", the id the slide formatter gives the first slide. Unlike the document
		// template, the slide id here is {1} as it stands. Braces inside the script are written
		// doubled, unlike the placeholders; keep that pairing when editing the script.
		return new HtmlFormatter(new HtmlSlideFormatter(
				urlPrefix, prefixWithFileSchema,
				"<!DOCTYPE html>\n" +
						"<html>\n" +
						"<head>\n" +
						"<meta http-equiv=\"X-UA-Compatible\" content=\"IE=9\">{0}\n" +
						"<script type=\"text/javascript\">\n" +
						"function showSlide(slideId)\n" +
						"{{\n" +
						"var items = document.getElementsByName(\"slide\");\n" +
						"for(i = 0; i < items.length; i++)\n" +
						"items[i].style.display = items[i].id == slideId? \"block\" : \"none\";\n" +
						"}}\n" +
						"</script>\n" +
						"</head>\n" +
						"<body onload=\"showSlide('slideIface1')\">",
				"<div class=\"endShow\" name=\"slide\" id=\"slideEnd\" onclick=\"showSlide('{0}')\">\n" +
						"<svg class=\"endShowImage\" xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" viewBox=\"0 0 720 540\"><defs></defs><g text-rendering=\"geometricPrecision\" xml:space=\"preserve\" transform=\"scale(0.125,0.125)\">\n" +
						"<g transform=\"matrix(-0.2, 0, 0, 0.2, 1360, 1080)\">\n" +
						"<path stroke=\"#000000\" stroke-width=\"40\" fill=\"#808080\" d=\"M3394,1741 C3138,1381,2638,1298,2279,1554 C1919,1810,1836,2310,2092,2669 C2348,3029,2848,3112,3207,2856 C3258,2820,3304,2777,3346,2730 L3768,3099 C3275,3665,2416,3724,1849,3230 C1283,2737,1224,1878,1718,1311 C2211,745,3070,686,3637,1180 C3717,1250,3789,1329,3850,1416 L3850,1416 L4127,1218 L3982,2083 L3117,1938 z \" />\n" +
						"</g>\n" +
						"</g>\n" +
						"</svg>\n" +
						"</div>\n" +
						"</body>\n" +
						"</html>",
				"\n<div class=\"slide\" name=\"slide\" id=\"{1}\" onclick=\"showSlide('{2}')\">{0}",
				"<div class=\"slideTitle\">{0}</div>"));
	}

	/**
	* Create an HTML formatter that uses custom formatting controller interface to provide
	* output customization hooks.
	* 
	* @param formattingController
	* An instance of class implementing the formatting hooks interface.
	* 
	* @return An instance of the {@code HtmlFormatter} controller for customizing the HTML conversion.
	*/
	public static HtmlFormatter createCustomFormatter(IHtmlFormattingController formattingController)
	{
		// A null controller is rejected here rather than failing later on the first write call.
		if (formattingController == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("formattingController");
		}

		return new HtmlFormatter(formattingController);
	}

	/**
	 * Private so that instances come only from the three factory methods.
	 */
	private HtmlFormatter(IHtmlFormattingController controller)
	{
		this.controller = controller;
	}

	final IHtmlFormattingController getController()
	{
		return this.controller;
	}

	final void startDocument(IHtmlGenerator output, IPresentation presentation)
	{
		this.controller.writeDocumentStart(output, presentation);
	}

	final void startSlide(IHtmlGenerator output, ISlide slide)
	{
		this.controller.writeSlideStart(output, slide);
	}

	final void endSlide(IHtmlGenerator output, ISlide slide)
	{
		this.controller.writeSlideEnd(output, slide);
	}

	final void endDocument(IHtmlGenerator output, IPresentation presentation)
	{
		this.controller.writeDocumentEnd(output, presentation);
	}
}
