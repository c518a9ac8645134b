package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * Works out the bullet text of each paragraph of a frame: the bullet character for a symbol
 * bullet, or the auto-number for a numbered bullet, counted across the paragraphs by depth.
 */
final class ParagraphTextBuilder
{
	private static final int MAX_DEPTH = 10;

	private ParagraphTextBuilder()
	{
	}

	/**
	 * One entry per paragraph, in order; null where the paragraph shows no text bullet. A numbered
	 * paragraph continues the count of the last bulleted paragraph at its depth when that one has
	 * the same scheme and start value and no shallower paragraph came between; otherwise it starts
	 * again at its start value. A paragraph with bullet type none ends the list at its depth.
	 *
	 * @param paragraphs   the paragraphs of the frame
	 * @param count        how many paragraphs to take
	 * @param includeEmpty true gives paragraphs without text their bullet too
	 */
	static String[] build(IGenericEnumerable<? extends ParagraphItem> paragraphs, int count, boolean includeEmpty)
	{
		String[] texts = new String[count];
		int[] numbers = new int[MAX_DEPTH];
		IBulletFormatEffectiveData[] lastAtDepth = new IBulletFormatEffectiveData[MAX_DEPTH];
		int previousDepth = -1;
		int index = 0;
		for (ParagraphItem paragraph : paragraphs)
		{
			if (index >= count)
				break;
			IParagraphFormatEffectiveData format = paragraph.getParagraphFormat();
			IBulletFormatEffectiveData bullet = format.getBullet();
			int depth = Math.max(0, Math.min(MAX_DEPTH - 1, format.getDepth()));
			if (!hasBullet(paragraph, includeEmpty))
			{
				if (bullet.getType() == BulletType.None)
				{
					previousDepth = -1;
					lastAtDepth[depth] = null;
				}
			}
			else
			{
				if (bullet.getType() == BulletType.Symbol)
				{
					texts[index] = String.valueOf(bullet.getChar());
				}
				else if (bullet.getType() == BulletType.Numbered)
				{
					IBulletFormatEffectiveData last = lastAtDepth[depth];
					if (last != null && previousDepth >= 0 && depth <= previousDepth
							&& last.getType() == BulletType.Numbered
							&& last.getNumberedBulletStyle() == bullet.getNumberedBulletStyle()
							&& last.getNumberedBulletStartWith() == bullet.getNumberedBulletStartWith())
						numbers[depth]++;
					else
						numbers[depth] = bullet.getNumberedBulletStartWith();
					texts[index] = formatNumber(bullet.getNumberedBulletStyle(), numbers[depth]);
				}
				previousDepth = depth;
				lastAtDepth[depth] = bullet;
			}
			index++;
		}
		return texts;
	}

	/**
	 * Whether the paragraph shows a bullet; a paragraph without text shows none.
	 */
	static boolean hasBullet(ParagraphItem paragraph)
	{
		return hasBullet(paragraph, false);
	}

	/**
	 * A paragraph shows a bullet when its bullet type is set (symbol, number or picture) and it has
	 * text, or empty paragraphs are included.
	 */
	static boolean hasBullet(ParagraphItem paragraph, boolean includeEmpty)
	{
		if (paragraph.getParagraphFormat().getBullet().getType() <= 0)
			return false;
		String text = paragraph.getRawText();
		return includeEmpty || (text != null && text.length() > 0);
	}

	/**
	 * A paragraph is simple when its text has no East Asian character (font slot 1); line
	 * composition applies hanging punctuation only to paragraphs that are not simple.
	 */
	static boolean isSimple(BulletParameters paragraph)
	{
		return !paragraph.checkFlag((byte) 1);
	}

	/**
	 * Tab positions of a paragraph with East Asian text are taken as they are, without rounding
	 * the pen position to a whole point first.
	 */
	static boolean skipTabRounding(BulletParameters paragraph)
	{
		return !isSimple(paragraph);
	}

	/**
	 * The number in the scheme's digits, inside the scheme's punctuation; an unknown scheme is
	 * written in arabic digits.
	 */
	static String formatNumber(int scheme, int number)
	{
		NumberingFormatter.NumberingDelegate[] delegates = NumberingFormatter.getDelegates();
		String[] patterns = NumberingFormatter.getNumberFormats();
		int style = scheme < 0 ? 0 : scheme;
		String digits = style < delegates.length
				? delegates[style].format(number)
				: NumberingFormatter.getArabicDelegate().format(number);
		return style < patterns.length ? patterns[style].replace("{0}", digits) : digits;
	}
}
