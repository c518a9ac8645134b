package com.aspose.slides.gradientfill;

/**
 * Normalizes text for comparison: drops the characters that are not drawn (soft hyphens,
 * zero-width spaces, direction marks and controls, see CharClassifier.isSkippable).
 */
public final class TextNormalizer
{
	private TextNormalizer()
	{
	}

	/**
	 * The text without its undrawn characters; null stays null.
	 */
	public static String normalize(String text)
	{
		if (text == null)
			return null;
		StringBuilder result = null;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (CharClassifier.isSkippable(c))
			{
				if (result == null)
					result = new StringBuilder(text.length()).append(text, 0, i);
			}
			else if (result != null)
			{
				result.append(c);
			}
		}
		return result == null ? text : result.toString();
	}
}
