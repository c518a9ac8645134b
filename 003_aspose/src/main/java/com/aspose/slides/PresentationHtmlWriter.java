/*
 * Emits the CSS stylesheet text for an HTML rendering of a presentation. It writes one @font-face
 * rule per embedded font, then fixed rules for the body, slide, navigation, thumbnail and shape
 * classes. Three global template values steer the output: animateTransitions and navigationEnabled
 * switch on fixed, clipped positioning for the background and slides, and slideMargin feeds the
 * sizes and margins. Slide dimensions come from the presentation's slide size.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class PresentationHtmlWriter extends TemplateNodeRenderer<Presentation>
{
	public PresentationHtmlWriter(TemplateContext<Presentation> context, TemplateRegistry registry)
	{
		super(context, registry);
	}

	@Override
	public void render()
	{
		// Each embedded font gets a font-family named after the font and a src URL built from the
		// font data.
		for (IFontData fontData : getContext().getObject().getFontsManager().getEmbeddedFonts())
		{
			writeLiteral("        ");
			writeLiteral("@font-face\r\n        {\r\n            font-family: \"");
			write(fontData.getFontName());
			writeLiteral("\";\r\n            src: url(\"");
			write(EmbeddedFontUrlBuilder.build(fontData, 0));
			writeLiteral("\");\r\n        }\r\n        ");
			writeLiteral("\r\n");
		}

		// Both globals are unboxed as Boolean, so each must be present and hold a Boolean. If
		// either is true, the absolute-positioning rules below are turned on.
		boolean hasTransitionsOrNavitationArea = ((Boolean)getContext().getGlobal().get("animateTransitions") == true || (Boolean)getContext().getGlobal().get("navigationEnabled") == true);
		// The cast to int means the slideMargin global must hold an Integer.
		int margin = (int)getContext().getGlobal().get("slideMargin");

		writeLiteral(StringExtensions.concat("\r\n\r\n    body, html {\r\n        height: 100%;\r\n    }\r\n\r\n    body {\r\n        margin:", " 0 !important;\r\n        padding: 0 !important;\r\n        background-color: #e6e6e", "6;\r\n    }\r\n\r\n    .bg {\r\n"));
		writeLiteral("            ");
		// With absolute layout on, the background spans the slide plus a margin on each side: a
		// slide 720 wide with a margin of 10 gives 720 + 2*10 = 740px. Otherwise an empty string
		// is written and the line keeps only its indentation.
		write((hasTransitionsOrNavitationArea == true) ? StringExtensions.concat("width: ", FloatChecker.format(((SlideSize)(getContext().getObject()).getSlideSize()).getSizeF().getWidth() + (margin * 2)), "px;") : "");
		writeLiteral("\r\n");
		writeLiteral("            ");
		write(hasTransitionsOrNavitationArea == true ? StringExtensions.concat("height: ", FloatChecker.format(((SlideSize)(getContext().getObject()).getSlideSize()).getSizeF().getHeight() + (margin * 2)), "px;") : "");
		writeLiteral("\r\n");
		writeLiteral("            ");
		write(hasTransitionsOrNavitationArea == true ? "overflow: hidden;" : "");
		writeLiteral("\r\n");
		writeLiteral("            ");
		write(hasTransitionsOrNavitationArea == true ? "position: fixed;" : "");
		writeLiteral("\r\n    }\r\n    \r\n    .slide {\r\n        width: ");
		// The slide box adds only half the margin: the same example gives 720 + 10/2.0 = 725px.
		// The sum is computed as a double and narrowed to float before formatting.
		write(StringExtensions.concat(FloatChecker.format((float)(((SlideSize)(getContext().getObject()).getSlideSize()).getSizeF().getWidth() + (margin / 2.0))), "px"));
		writeLiteral(";\r\n        height: ");
		write(StringExtensions.concat(FloatChecker.format((float)(((SlideSize)(getContext().getObject()).getSlideSize()).getSizeF().getHeight() + (margin / 2.0))), "px"));
		writeLiteral(StringExtensions.concat(";\r\n        outline: 1px solid #c6c6c6;\r\n        overflow: hidden;\r\n        margin", ": "));
		write(StringExtensions.concat(IntegerParser.format(margin), "px"));
		writeLiteral(";\r\n");
		writeLiteral("        ");
		write(hasTransitionsOrNavitationArea == true ? "position: absolute;" : "");
		writeLiteral("\r\n    }\r\n    \r\n    .navigationArea {\r\n        float: left; \r\n        width: 240px; \r\n        height: 100%; \r\n        overflow-y: auto;\r\n    }\r\n    \r\n    .navigationAreaBorder {\r\n        border-right: solid #777777 1px;\r\n    }\r\n    \r\n    .navigationSelected {\r\n        background: #d24726;\r\n    }\r\n    \r\n    .slideThumb {\r\n        margin: 10px; \r\n        margin-bottom: 5px;\r\n        padding: 5px;\r\n        padding-bottom: 1px;\r\n        cursor: pointer;\r\n    }\r\n\r\n    .slide-content {\r\n        \r\n    }\r\n\r\n    .shape {\r\n        position: absolute;\r\n    }\r\n\r\n    .table {\r\n        position: absolute;\r\n        border-collapse: collapse;\r\n    }\r\n\r\n    .paragraph {\r\n        position: absolute;\r\n    }\r\n\r\n    .pictureframe {\r\n        position: absolute;\r\n    }\r\n\r\n    .thumbnail {\r\n        margin: ");
		// Reads slideMargin from the globals again instead of using the local margin; both yield
		// the same value.
		write(StringExtensions.concat(IntegerParser.format(((int)getContext().getGlobal().get("slideMargin"))), "px"));
		writeLiteral(";\r\n        margin-top: ");
		write(StringExtensions.concat(IntegerParser.format(((int)getContext().getGlobal().get("slideMargin"))), "px"));
		writeLiteral(";\r\n    }\r\n      \r\n    .navigationButton {\r\n        position: absolute;\r\n        width: 100px;\r\n        height: 50px;\r\n        border: solid black 1px;\r\n        text-align: center;\r\n        vertical-align: middle;\r\n        line-height: 50px;\r\n        display: none;\r\n        cursor: pointer;\r\n    }\r\n    \r\n    #svgdiv, #svgdivpaths {\r\n        position: absolute;\r\n        top: 10px;\r\n        left: 10px;\r\n        z-index: -100;\r\n    }");
	}
}
