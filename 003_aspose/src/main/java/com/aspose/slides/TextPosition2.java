/*
 * Mutable position in a paragraph's portions, kept normalized. An offset past one portion's text
 * carries into the following portions, and an offset below zero borrows from earlier ones. The
 * constructor, moveNext and movePrevious all run normalize, while next and previous work on a copy
 * and leave the receiver unchanged. copy goes through the no-argument constructor, so a copy keeps
 * the fields exactly as they are. Ordering, equality and hashing all use the portion index, offset
 * and paragraph.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.CloneableBase;
import com.aspose.slides.internal.text.CharHelper;
import com.aspose.slides.internal.hashing.HashCodes;
import com.aspose.slides.ms.System.ObjectEquality;

class TextPosition2 extends CloneableBase implements Comparable {
	// portion index and character offset within that portion
	private int lineIndex;
	private int charIndex;
	public BulletParameters paragraph;

	public TextPosition2() {
		paragraph = null;
	}

	public TextPosition2(BulletParameters paragraph, int lineIndex, int charIndex) {
		this.paragraph = paragraph;
		this.lineIndex = lineIndex;
		this.charIndex = charIndex;
		List<PortionContext> Lines = this.paragraph.getPortions();
		// Moves to the first non-empty portion at or after the given index, without going past the
		// last one; with texts "", "", "ab", the input (0,1) gives (2,1).
		while (this.lineIndex < Lines.size() - 1 && Lines.get_Item(this.lineIndex).text.length() == 0)
			this.lineIndex++;

		normalize();
	}

	public final PortionContext getLine() {
		return paragraph.getPortions().get_Item(lineIndex);
	}

	public final char getChar() {
		// Offsets at or past the text end, and the -1 before-start offset, read as '\0'.
		if ((charIndex < 0) || (getLine() == null) || (charIndex >= getLine().text.length()))
			return '\0';

		return getLine().text.charAt(charIndex);
	}

	public final int getCharIndex() {
		return charIndex;
	}

	public final int getCharCode() {
		// When the char at charIndex is a surrogate, the code point is read from the text rather
		// than taken from that single char.
		if (CharHelper.isSurrogate(getChar()))
			return CharHelper.codePointAt(getLine().text, charIndex);
		return getChar();
	}

	public final byte getByteValue() {
		return CharHelper.toByte(getCharCode());
	}

	// carries the offset across portion boundaries and clamps it to the paragraph ends
	private void normalize() {
		List<PortionContext> Lines = paragraph.getPortions();
		while (charIndex < 0) {
			if (lineIndex <= 0) {
				// From the first portion there is nothing left to borrow from, so the offset is
				// pinned to -1, a before-start position.
				charIndex = -1;
				break;
			}
			--lineIndex;
			// With texts "abc", "", "defg": (2,-1) borrows 0 from the empty portion to give
			// (1,-1), then 3 from "abc" to give (0,2).
			charIndex += Lines.get_Item(lineIndex).text.length();
		}

		// Carries forward but never past the last portion; with the same texts, (0,5) becomes
		// (1,2) and then (2,2).
		while ((lineIndex + 1 < Lines.size()) && (charIndex >= Lines.get_Item(lineIndex).text.length())) {
			charIndex -= Lines.get_Item(lineIndex).text.length();
			++lineIndex;
		}
		// An offset beyond the last portion's text is clamped to its length, which is the end
		// position, so (2,9) becomes (2,4); the size check keeps an empty portion list from being
		// indexed.
		if ((Lines.size() > 0) && (lineIndex >= Lines.size() - 1) && (charIndex >= Lines.get_Item(lineIndex).text.length())) {
			lineIndex = Lines.size() - 1;
			charIndex = Lines.get_Item(lineIndex).text.length();
		}
	}

	public final int compareToPosition(TextPosition2 another) {
		// Positions in different paragraphs, compared by reference, cannot be ordered and throw.
		if (paragraph != another.paragraph)
			throw new com.aspose.slides.exceptions.Exception("iterators mismatch");

		if (lineIndex == another.lineIndex) // both on the same portion
		{
			if (charIndex == another.charIndex)
				return 0;
			if (charIndex < another.charIndex)
				return -1;
			return 1;
		}

		if (lineIndex < another.lineIndex)
			return -1;
		return 1;
	}

	public final boolean isSamePosition(TextPosition2 another) {
		if (paragraph != another.paragraph)
			throw new com.aspose.slides.exceptions.Exception("iterators mismatch");

		return lineIndex == another.lineIndex && charIndex == another.charIndex;
	}

	public final void moveNext() {
		charIndex++;
		normalize();
	}

	public final void movePrevious() {
		charIndex--;
		normalize();
	}

	public final TextPosition2 next() {
		TextPosition2 res = copy();
		res.moveNext();
		return res;
	}

	public final TextPosition2 previous() {
		TextPosition2 res = copy();
		res.movePrevious();
		return res;
	}

	public static boolean equalPositions(TextPosition2 a, TextPosition2 b) {
		return a.isSamePosition(b.copy());
	}

	public static boolean isBefore(TextPosition2 a, TextPosition2 b) {
		return a.compareToPosition(b.copy()) < 0;
	}

	static TextPosition2 start(BulletParameters paragraph) {
		return new TextPosition2(paragraph, 0, 0);
	}

	static TextPosition2 end(BulletParameters paragraph) {
		List<PortionContext> Lines = paragraph.getPortions();
		// With no portions, the end position is the same as the start.
		if (Lines.size() < 1)
			return TextPosition2.start(paragraph);
		return new TextPosition2(paragraph, Lines.size() - 1, Lines.get_Item(Lines.size() - 1).text.length());
	}

	final TextPosition2 endOfLine() {
		return new TextPosition2(paragraph, lineIndex, getLine().text.length());
	}

	public final int getLineIndex() {
		return lineIndex;
	}

	public void copyTo(TextPosition2 dest) {
		dest.lineIndex = lineIndex;
		dest.charIndex = charIndex;
		dest.paragraph = paragraph;
	}

	public TextPosition2 copy() {
		TextPosition2 dest = new TextPosition2();
		copyTo(dest);
		return dest;
	}

	@Override
	public Object clone() {
		return copy();
	}

	@Override
	public int hashCode() {
		return HashCodes.combine(lineIndex, charIndex, paragraph);
	}

	private boolean isSameAs(TextPosition2 other) {
		return other.lineIndex == lineIndex && other.charIndex == charIndex
				&& ObjectEquality.areEqual(other.paragraph, paragraph);
	}

	@Override
	public boolean equals(Object o) {
		if (ObjectEquality.referenceEquals(null, o))
			return false;
		if (ObjectEquality.referenceEquals(this, o))
			return true;
		if (!(o instanceof TextPosition2))
			return false;
		return isSameAs((TextPosition2) o);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object x) {
		copyTo((TextPosition2) x);
	}

	@Override
	public int compareTo(Object x) {
		return compareToPosition((TextPosition2) x);
	}
}
