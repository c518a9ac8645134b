package com.aspose.slides.internal.fonts;

/**
 * Splits an Arabic text into characters for shaping and names the joining form of each: isolated
 * (isol), final (fina), medial (medi) or initial (init), from the Unicode joining types of the
 * characters around it. Combining marks are transparent and keep the cluster of the letter
 * before them.
 */
public class NamedFontParser
{
	private static final int NON_JOINING = 0;
	private static final int RIGHT_JOINING = 1;
	private static final int DUAL_JOINING = 2;
	private static final int JOIN_CAUSING = 3;
	private static final int TRANSPARENT = 4;

	/**
	 * Splits a text.
	 *
	 * @param text The text.
	 * @return The characters with their clusters and features.
	 */
	public ShapingText parse(String text)
	{
		ShapingText result = new ShapingText();
		long global = ShapingText.globalMask();
		int cluster = 0;
		int i = 0;
		while (i < text.length())
		{
			int cp = text.codePointAt(i);
			if (!(i > 0 && joiningType(cp) == TRANSPARENT))
			{
				cluster = i;
			}
			result.add(cp, cluster, global);
			i += Character.charCount(cp);
		}

		int count = result.getCount();
		for (int k = 0; k < count; k++)
		{
			int type = joiningType(result.getCodePoint(k));
			if (type != RIGHT_JOINING && type != DUAL_JOINING)
			{
				continue;
			}
			int prev = neighbour(result, k, -1);
			int next = neighbour(result, k, 1);
			// The letter before joins on to this one when it can join on its left side.
			boolean joinsBefore = prev == DUAL_JOINING || prev == JOIN_CAUSING;
			// This letter joins on to the next one only when it joins on both sides.
			boolean joinsAfter = type == DUAL_JOINING
				&& (next == DUAL_JOINING || next == RIGHT_JOINING || next == JOIN_CAUSING);
			String form = joinsBefore ? (joinsAfter ? "medi" : "fina") : (joinsAfter ? "init" : "isol");
			result.setMask(k, global | ShapingText.maskOf(form));
		}
		return result;
	}

	/**
	 * Gets the joining type of the nearest character that is not transparent, in a direction.
	 */
	private static int neighbour(ShapingText text, int index, int step)
	{
		for (int k = index + step; k >= 0 && k < text.getCount(); k += step)
		{
			int type = joiningType(text.getCodePoint(k));
			if (type != TRANSPARENT)
			{
				return type;
			}
		}
		return NON_JOINING;
	}

	/**
	 * Gets the Unicode joining type of a character (Arabic block, tatweel and the zero-width
	 * joiners).
	 */
	static int joiningType(int cp)
	{
		if (cp == 0x0640 || cp == 0x200D)
		{
			return JOIN_CAUSING;
		}
		if (cp == 0x200C)
		{
			return NON_JOINING;
		}
		if (IndexedFontParser.isMark(cp) || Character.getType(cp) == Character.FORMAT)
		{
			return TRANSPARENT;
		}
		if (cp < 0x0620 || cp > 0x06FF)
		{
			return NON_JOINING;
		}
		if ((cp >= 0x0622 && cp <= 0x0625) || cp == 0x0627 || cp == 0x0629 || (cp >= 0x062F && cp <= 0x0632)
			|| cp == 0x0648 || (cp >= 0x0671 && cp <= 0x0673) || (cp >= 0x0675 && cp <= 0x0677)
			|| (cp >= 0x0688 && cp <= 0x0699) || cp == 0x06C0 || (cp >= 0x06C3 && cp <= 0x06CB)
			|| cp == 0x06CD || cp == 0x06CF || cp == 0x06D2 || cp == 0x06D3 || cp == 0x06D5
			|| cp == 0x06EE || cp == 0x06EF)
		{
			return RIGHT_JOINING;
		}
		if (cp == 0x0620 || cp == 0x0626 || cp == 0x0628 || (cp >= 0x062A && cp <= 0x062E)
			|| (cp >= 0x0633 && cp <= 0x063F) || (cp >= 0x0641 && cp <= 0x0647) || cp == 0x0649 || cp == 0x064A
			|| cp == 0x066E || cp == 0x066F || (cp >= 0x0678 && cp <= 0x0687) || (cp >= 0x069A && cp <= 0x06BF)
			|| cp == 0x06C1 || cp == 0x06C2 || cp == 0x06CC || cp == 0x06CE || cp == 0x06D0 || cp == 0x06D1
			|| (cp >= 0x06FA && cp <= 0x06FC) || cp == 0x06FF)
		{
			return DUAL_JOINING;
		}
		return NON_JOINING;
	}
}
