package com.aspose.slides.internal.fonts;

/**
 * Splits a text of a script without joining forms into characters for shaping. Combining marks
 * join the cluster of the character before them; every character gets the features that apply
 * anywhere (no positional forms).
 */
public class IndexedFontParser
{
	/**
	 * Splits a text.
	 *
	 * @param text The text.
	 * @param maxMarks How many combining marks at most join the cluster of one base character;
	 * further marks start clusters of their own.
	 * @return The characters with their clusters and features.
	 */
	public ShapingText parse(String text, int maxMarks)
	{
		ShapingText result = new ShapingText();
		long mask = ShapingText.globalMask();
		int cluster = 0;
		int marks = 0;
		int i = 0;
		while (i < text.length())
		{
			int cp = text.codePointAt(i);
			if (i > 0 && isMark(cp) && marks < maxMarks)
			{
				marks++;
			}
			else
			{
				cluster = i;
				marks = 0;
			}
			result.add(cp, cluster, mask);
			i += Character.charCount(cp);
		}
		return result;
	}

	static boolean isMark(int codePoint)
	{
		int type = Character.getType(codePoint);
		return type == Character.NON_SPACING_MARK || type == Character.ENCLOSING_MARK
			|| type == Character.COMBINING_SPACING_MARK;
	}
}
