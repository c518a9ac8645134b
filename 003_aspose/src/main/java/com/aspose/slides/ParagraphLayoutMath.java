package com.aspose.slides;

import com.aspose.slides.gradientfill.CharClassifier;

/**
 * Horizontal positions of a paragraph's first line and of its bullet, worked out from the
 * paragraph's left margin and first-line indent, and the bullet text in display order.
 */
final class ParagraphLayoutMath
{
	private ParagraphLayoutMath()
	{
	}

	/**
	 * Where the bullet starts: the first-line position for a hanging indent (not below 0), the
	 * left margin otherwise.
	 */
	static float spacing(ParagraphEffectiveData format)
	{
		if (format.getIndent() >= 0.0f)
			return format.getMarginLeft();
		float offset = format.getMarginLeft() + format.getIndent();
		return offset >= 0.0f ? offset : 0.0f;
	}

	/**
	 * Where the text of the first line starts when there is no bullet in front of it (not below 0).
	 * With a bullet and a hanging indent the text keeps to the left margin, or to the hanging
	 * width when the first line would start left of the frame.
	 */
	static float indentOf(BulletParameters paragraph)
	{
		ParagraphEffectiveData format = paragraph.format;
		float offset;
		if (ParagraphTextBuilder.hasBullet(paragraph))
		{
			float firstLine = format.getMarginLeft() + format.getIndent();
			if (format.getIndent() >= 0.0f)
				offset = firstLine;
			else
				offset = firstLine >= 0.0f ? format.getMarginLeft() : -format.getIndent();
		}
		else
		{
			offset = format.getMarginLeft() + format.getIndent();
		}
		return offset > 0.0f ? offset : 0.0f;
	}

	/**
	 * Where the text of the first line starts after a bullet of the given width: past the bullet,
	 * but not left of the no-bullet position (and not below 0).
	 */
	static float fixedWidth(BulletParameters paragraph, float bulletWidth)
	{
		float result = Math.max(spacing(paragraph.format) + bulletWidth, indentOf(paragraph));
		return result > 0.0f ? result : 0.0f;
	}

	/**
	 * The bullet text as drawn: in right-to-left order for a right-to-left paragraph; null stays
	 * null.
	 */
	static String bulletText(String text, boolean rightToLeft)
	{
		if (text == null || !rightToLeft)
			return text;
		String[] texts = { text };
		CharClassifier.reverseRuns(texts);
		return texts[0];
	}
}
