/*
 * Renders one paragraph as an HTML p element from its template context. It builds an inline style
 * from the computed margins followed by the paragraph's effective CSS. It renders the bullet
 * template first when the effective bullet type is not None. It then renders each portion through
 * the portion template in a child context. The local map must hold parent, tableContent and
 * parentContainerSize; the text frame and the table flag are passed on to each portion as
 * parentTextFrame and tableContent.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Environment;

import java.util.Iterator;

class ParagraphHtmlRenderer extends TemplateNodeRenderer<Paragraph> {
	private String getParagraphStyle(Paragraph paragraph) {
		return TextCssBuilder.getParagraphCss(paragraph.getParagraphFormat().getEffective(), getContext());
	}

	public ParagraphHtmlRenderer(TemplateContext<Paragraph> context, TemplateRegistry registry) {
		super(context, registry);
	}

	@Override
	public void render() {
		Paragraph paragraph = getContext().getObject();
		TextFrame textFrame = ((TextFrame) getContext().getLocal().get("parent"));
		// Unboxed directly, so the tableContent entry must be a non-null Boolean.
		boolean tableCell = (Boolean) getContext().getLocal().get("tableContent");
		ShapeContext containerSize = ((ShapeContext) getContext().getLocal().get("parentContainerSize")).copy();
		IParagraphFormatEffectiveData paragraphFormatEffectiveData = paragraph.getParagraphFormat().getEffective();

		// The array is read as left, top, right, bottom; each value is written in
		// invariant-culture number format with a px unit.
		double[] margins = TextCssBuilder.getTextMargins(paragraphFormatEffectiveData, textFrame, containerSize.copy(), getContext());
		String marginStyle = StringExtensions.concat("margin-left: ", (FloatUtil.toInvariantString(margins[0])), "px; margin-top: ", (FloatUtil.toInvariantString(margins[1])),
				"px; margin-right: ", (FloatUtil.toInvariantString(margins[2])), "px; margin-bottom: ", (FloatUtil.toInvariantString(margins[3])), "px; ");
		String paragraphStyle = StringExtensions.concat(marginStyle, getParagraphStyle(paragraph));

		writeLiteral("\r\n\r\n");
		writeLiteral("\r\n<p");

		writeAttribute("style", HtmlAttributeFormatter.fragment(" style=\"", 938), HtmlAttributeFormatter.fragment("\"", 961),
				HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 946), HtmlAttributeFormatter.fragment(paragraphStyle, 946), false));
		writeLiteral(">\r\n");

		if (paragraphFormatEffectiveData.getBullet().getType() != BulletType.None) {
			// Newlines in the nested template output are removed, so the bullet and the portions
			// sit inline inside the p.
			write(raw(StringExtensions.replace(TemplateFactory.render(Paragraph.class, "bullet", getContext(), registry).toString(), Environment.getNewLine(), "")));
		}

		writeLiteral("    ");

		Iterator iterator = paragraph.getPortions().iterator();
		try {
			while (iterator.hasNext()) {
				Portion portion = (Portion) iterator.next();
				// Each portion gets its own child context, so the values put here reach only that
				// portion's template.
				TemplateContext context0 = getContext().subModel(portion);
				context0.getLocal().put("parentTextFrame", textFrame);
				context0.getLocal().put("tableContent", tableCell);

				write(raw(StringExtensions.replace(TemplateFactory.render(Portion.class, "portion", context0, registry).toString(), Environment.getNewLine(), "")));
			}
		} finally {
			if (TypeCheck.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// The closing tag is written even when the paragraph has no portions, which yields an
		// empty p.
		writeLiteral("</p>");
	}
}
