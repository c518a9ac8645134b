package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.CharClassifier;
import com.aspose.slides.ms.System.ArrayHelper;

/**
 * The layout context of one paragraph: the paragraph, its effective format, the contexts of its
 * portions and its bullet text, which is numbered across the paragraphs of the frame.
 */
final class BulletParameters implements ParagraphItem
{
	public final Paragraph paragraph;
	public final ParagraphEffectiveData format;
	private final List<PortionContext> portions = new List<PortionContext>();
	private final int index;
	private String text;

	/**
	 * Slide number fields show slideNumber when it is positive.
	 */
	private BulletParameters(Paragraph paragraph, int index, int slideNumber)
	{
		this.paragraph = paragraph;
		this.index = index;
		this.format = paragraph.getParagraphFormat().getEffectiveData();
		PortionCollection items = paragraph.getPortions();
		int start = 0;
		for (int i = 0; i < items.getCount(); i++)
		{
			Portion portion = (Portion) items.get_Item(i);
			String shown = portion.getDisplayText((Presentation) paragraph.getPresentation(), slideNumber > 0, slideNumber);
			PortionContext context = new PortionContext(this, portion, shown, portion.getPortionFormat().getEffectiveInternal(), start);
			portions.addItem(context);
			start += context.text.length();
		}
		if (portions.size() == 0)
		{
			PortionFormat end = paragraph.getEndParagraphPortionFormat() != null
					? paragraph.getEndParagraphPortionFormat()
					: paragraph.getParagraphFormat().getDefaultPortionFormatInternal();
			portions.addItem(new PortionContext(this, null, "", end.getEffectiveInternal(), 0));
		}
	}

	/**
	 * One context per paragraph of the frame, in order, with the bullet numbers counted over the
	 * whole frame.
	 */
	static BulletParameters[] createForFrame(TextFrame frame, int slideNumber)
	{
		IParagraphCollection paragraphs = frame.getParagraphs();
		BulletParameters[] result = new BulletParameters[paragraphs.getCount()];
		for (int i = 0; i < result.length; i++)
			result[i] = new BulletParameters((Paragraph) paragraphs.get_Item(i), i, slideNumber);
		assignBulletTexts(result);
		return result;
	}

	/**
	 * The context of a single paragraph, numbered on its own.
	 */
	static List<BulletParameters> createFor(Paragraph paragraph, int slideNumber)
	{
		BulletParameters[] single = { new BulletParameters(paragraph, paragraph.getIndex(), slideNumber) };
		assignBulletTexts(single);
		List<BulletParameters> result = new List<BulletParameters>();
		result.addItem(single[0]);
		return result;
	}

	private static void assignBulletTexts(BulletParameters[] parameters)
	{
		String[] texts = ParagraphTextBuilder.build(ArrayHelper.asGenericList(parameters), parameters.length, false);
		for (int i = 0; i < parameters.length; i++)
			parameters[i].text = texts[i];
	}

	final List<PortionContext> getPortions()
	{
		return portions;
	}

	/**
	 * The bullet text of the paragraph; null when it shows no text bullet.
	 */
	final String getText()
	{
		return text;
	}

	/**
	 * The first character of the bullet text, or '\0' when there is none.
	 */
	final char getLeadingChar()
	{
		return text == null || text.length() == 0 ? '\0' : text.charAt(0);
	}

	/**
	 * Position of the paragraph in its frame.
	 */
	final int getIndex()
	{
		return index;
	}

	/**
	 * True when no portion of the paragraph has text.
	 */
	final boolean isEmpty()
	{
		for (int i = 0; i < portions.size(); i++)
		{
			if (portions.get_Item(i).text.length() > 0)
				return false;
		}
		return true;
	}

	/**
	 * True when the paragraph text has a character of the given font slot (0 Latin, 1 East Asian,
	 * 2 complex script, 3 symbol).
	 */
	final boolean checkFlag(byte fontType)
	{
		for (int i = 0; i < portions.size(); i++)
		{
			String portionText = portions.get_Item(i).text;
			for (int j = 0; j < portionText.length(); j++)
			{
				if (CharClassifier.getFontType(portionText.charAt(j)) == fontType)
					return true;
			}
		}
		return false;
	}

	@Override
	public IParagraphFormatEffectiveData getParagraphFormat()
	{
		return format;
	}

	@Override
	public String getRawText()
	{
		return paragraph.getRawText();
	}
}
