/*
 * Immutable position in a paragraph's list of portions, made of a portion index and an offset into
 * that portion's text. Moving returns a new cursor rather than changing this one. A portion index
 * of -1 stands before the first portion, and one equal to the portion count stands past the last.
 * Math portions are treated as holding no characters: reading them gives zero, and stepping jumps
 * over the whole portion. Comparisons are only allowed between cursors of the same paragraph.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.CharHelper;
import com.aspose.slides.ms.System.StringExtensions;

class ParagraphCursor implements CharacterInfo {
	private final int lineIndex;
	private final int charIndex;
	public final BulletParameters paragraph;

	public ParagraphCursor(BulletParameters owner, int l, int i) {
		paragraph = owner;
		lineIndex = l;
		charIndex = i;
	}

	@Override
	public final PortionContext getPortionContext() {
		return paragraph.getPortions().get_Item(lineIndex);
	}

	@Override
	public final byte getScriptType() {
		return CharHelper.toByte(getCodePoint());
	}

	@Override
	public final char getChar() {
		// Out-of-range portion indexes, such as the -1 and past-end sentinels, and offsets outside
		// the text all read as '\0'.
		if ((lineIndex >= 0) && (lineIndex < paragraph.getPortions().size())) {
			PortionContext portion = paragraph.getPortions().get_Item(lineIndex);
			if (portion == null || ValueConverter.isInstanceOf(portion.portion, MathPortion.class))
				return '\0';
			String portionText = portion.text;
			if ((charIndex >= 0) && (charIndex < portionText.length()))
				return portionText.charAt(charIndex);
			else
				return '\0';
		} else
			return '\0';
	}

	@Override
	public final int getCodePoint() {
		PortionContext portion = paragraph.getPortions().get_Item(lineIndex);
		// Null or math portions give 0, which matches the '\0' that getChar returns for them.
		if (portion == null || ValueConverter.isInstanceOf(portion.portion, MathPortion.class))
			return 0;
		return CharHelper.codePointAt(portion.text, charIndex);
	}

	@Override
	public final int getOffset() {
		return charIndex;
	}

	@Override
	public final CharacterInfo next() {
		// A cursor before the start moves to offset 0 of the first portion.
		if (lineIndex < 0)
			return nextLine();
		PortionContext portion = paragraph.getPortions().get_Item(lineIndex);
		if (ValueConverter.isInstanceOf(portion.portion, MathPortion.class)) {
			return nextLine();
		}

		int newIndex = charIndex + 1;
		String portionText = portion.text;
		// Stepping off the end of a portion's text, including any step inside an empty portion,
		// moves to offset 0 of the next portion; with texts "ab" and "c", (0,1) goes to (1,0).
		if ((newIndex < 0) || (newIndex >= portionText.length()))
			return nextLine();
		return new ParagraphCursor(paragraph, lineIndex, newIndex);
	}

	@Override
	public final CharacterInfo previous() {
		List<PortionContext> Lines = paragraph.getPortions();
		if (lineIndex >= Lines.size())
			return previousLine();

		PortionContext portion = Lines.get_Item(lineIndex);
		if (ValueConverter.isInstanceOf(portion.portion, MathPortion.class))
			return previousLine();

		String portionText = portion.text;
		int newIndex = charIndex - 1;
		// Stepping back from offset 0 leaves the portion: previousLine lands at offset 0 of the
		// previous portion, or at the -1 sentinel from the first portion.
		if ((newIndex < 0) || (newIndex >= portionText.length()))
			return previousLine();
		return new ParagraphCursor(paragraph, lineIndex, newIndex);
	}

	@Override
	public final CharacterInfo nextRunStart() {
		// Each portion counts as one run here, so the next run starts at the next portion.
		return nextLine();
	}

	@Override
	public final boolean isBefore(CharacterInfo another) {
		// The argument is cast to ParagraphCursor, so any other CharacterInfo kind fails with a
		// cast error; a cursor from another paragraph is rejected.
		ParagraphCursor rightTyped = (ParagraphCursor) (another);
		if (paragraph != rightTyped.paragraph)
			throw new ArgumentException("Paragraph != rightTyped.Paragraph");

		// Ordering is by portion index first and by offset second, so (0,5) comes before (1,0).
		if (lineIndex == rightTyped.lineIndex) // both on the same portion
			return charIndex < rightTyped.charIndex;
		return lineIndex < rightTyped.lineIndex;
	}

	@Override
	public final boolean isAt(CharacterInfo another) {
		ParagraphCursor rightTyped = (ParagraphCursor) (another);
		return paragraph == rightTyped.paragraph && lineIndex == rightTyped.lineIndex
				&& charIndex == rightTyped.charIndex;
	}

	@Override
	public String toString() {
		return StringExtensions.format("P: {0}, Ch: {1}", lineIndex, charIndex);
	}

	private ParagraphCursor previousLine() {
		int l = lineIndex - 1;
		if (l >= 0 && l < paragraph.getPortions().size())
			return new ParagraphCursor(paragraph, l, 0);
		return new ParagraphCursor(paragraph, -1, 0);
	}

	private ParagraphCursor nextLine() {
		int l = lineIndex + 1;
		if (l < paragraph.getPortions().size())
			return new ParagraphCursor(paragraph, l, 0);
		// Past the last portion the result is the sentinel whose index equals the portion count,
		// with offset 0.
		return new ParagraphCursor(paragraph, paragraph.getPortions().size(), 0);
	}
}
