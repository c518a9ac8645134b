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
	private final byte[] bytes;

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
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < portions.size(); i++)
			all.append(portions.get_Item(i).text);
		this.bytes = computeFlags(all.toString(), format.getRightToLeft());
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

	/**
	 * One flag byte per character of the paragraph text (the texts of its portions one after the
	 * other): bit 0 the character is laid out right-to-left, bit 1 it is also mirrored there,
	 * bit 4 it is joined to the next character in one cluster (no word break after it), bit 5 it
	 * continues the cluster of the previous character.
	 */
	final byte[] getBytes()
	{
		return bytes;
	}

	/**
	 * The flag bytes of the text, with the bidirectional levels resolved for a paragraph of the
	 * given base direction.
	 */
	private static byte[] computeFlags(String text, boolean rightToLeft)
	{
		byte[] flags = new byte[text.length()];
		if (text.length() == 0)
			return flags;
		java.text.Bidi bidi = new java.text.Bidi(text, rightToLeft ? java.text.Bidi.DIRECTION_RIGHT_TO_LEFT
				: java.text.Bidi.DIRECTION_LEFT_TO_RIGHT);
		for (int i = 0; i < flags.length; i++)
		{
			char c = text.charAt(i);
			int flag = 0;
			if ((bidi.getLevelAt(i) & 1) != 0)
			{
				flag |= 1;
				if (Character.isMirrored(c))
					flag |= 2;
			}
			if (i + 1 < flags.length && joinsNext(c, text.charAt(i + 1)))
				flag |= 0x10;
			if (i > 0 && joinsNext(text.charAt(i - 1), c))
				flag |= 0x20;
			flags[i] = (byte) flag;
		}
		return flags;
	}

	/**
	 * Whether next belongs to the cluster of c: c is a zero-width joiner, or next is a joiner, a
	 * combining mark or a variation selector.
	 */
	private static boolean joinsNext(char c, char next)
	{
		return c == '\u200d' || next == '\u200d' || com.aspose.slides.internal.text.CharHelper.isCombiningMark(next)
				|| (next >= '\ufe00' && next <= '\ufe0f');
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
