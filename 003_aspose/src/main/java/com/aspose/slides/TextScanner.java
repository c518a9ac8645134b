/*
 * Low-level helpers that read a paragraph's per-character byte table alongside its text, and split
 * text into words for font naming. A character's byte is found by adding its portion's start index
 * to the cursor offset; the byte's bits act as flags and as a two-bit field. splitWord walks
 * forward from a start cursor until isSameRun rejects a character against a WordContext. It may
 * extend the word over field-marked characters, copies the text, and hands back the advanced
 * cursor through a one-element array.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.text.CharHelper;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.CharClassifier;
import com.aspose.slides.ms.System.StringExtensions;

// a bunch of low-level ops with text
class TextScanner {

	public static byte getByteAt(CharacterInfo l, BulletParameters par) {
		int index = l.getPortionContext().getStartIndex() + l.getOffset();
		byte[] src = par.getBytes();
		// Positions past the end of the byte table read as 0, so every flag test is false there.
		if (index < src.length)
			return src[index];
		return 0;
	}

	public static boolean hasBitOneAt(CharacterInfo l, BulletParameters par) {
		byte b = getByteAt(l, par);
		return hasBitOne(b);
	}

	public static boolean hasBitOne(byte b) {
		return ((b & 0xff) & 1) != 0;
	}

	public static boolean hasBitTwoAt(CharacterInfo l, BulletParameters par) {
		byte b = getByteAt(l, par);
		return hasBitTwo(b);
	}

	public static boolean hasBitTwo(byte b) {
		return ((b & 0xff) & 2) != 0;
	}

	public static byte getFieldAt(CharacterInfo l, BulletParameters par) {
		byte b = getByteAt(l, par);
		b = (byte) ((b & 0xff) >> 4);
		// Takes bits 4 and 5 as a value from 0 to 3; for example, 0x25 shifts to 0x02 and masks to
		// 2.
		return (byte) ((b & 0xff) & 3);
	}

	public static String readText(CharacterInfo startRef, CharacterInfo endRef) {
		if (startRef.isAt(endRef))
			return "";

		List<Character> chars = new List<Character>();
		// endRef is exclusive, and the loop relies on next() eventually reaching a cursor that is
		// not before endRef.
		for (CharacterInfo start = startRef; start.isBefore(endRef); start = start.next())
			chars.addItem(start.getChar());
		return StringExtensions.fromChars(ValueHelper.toCharArray(chars));
	}

	// splits off one word and advances startRef[0] past it
	public static FontName splitWord(BulletParameters par, CharacterInfo[] startRef, CharacterInfo endRef,
			WordContext wc) {
		if (startRef[0].isAt(endRef))
			return new FontName("", wc);

		String strName;
		List<Character> chars;
		CharacterInfo wordStart = startRef[0];
		CharacterInfo start = startRef[0];
		CharacterInfo prev;
		do {
			// a surrogate pair is stepped over as one character
			if (CharHelper.isSurrogate(start.getChar())) {
				CharacterInfo low = start.next();
				prev = low;
				// The low half of the pair is skipped as well, and prev becomes the low half, so
				// the run test compares against the pair's last code unit.
				start = low.next();
			} else {
				prev = start;
				start = start.next();
			}
		} while (isSameRun(par, prev, start, startRef[0], endRef, wc));
		CharacterInfo r = start.previous();
		byte field = getFieldAt(r, par);
		// If the field of the word's last character has its low bit set, r moves forward over each
		// following character whose field also has it; the word then ends just after the first
		// character whose field lacks it.
		if (field != 0 && ((field & (byte) 1) != 0)) {
			while (((field & 0xff) & 1) != 0) {
				r = r.next();
				field = getFieldAt(r, par);
			}
			start = r.next();
		}
		chars = new List<Character>();
		// Copies the word and moves startRef[0] up to start. A high surrogate not followed by a low
		// surrogate is dropped and the character after it is taken instead; if that character is
		// start, the loop ends.
		while (!startRef[0].isAt(start)) {
			char ch = startRef[0].getChar();
			if (CharHelper.isHighSurrogate(ch) && (startRef[0].next().isAt(start)
					|| !CharHelper.isLowSurrogate(startRef[0].next().getChar()))) {
				startRef[0] = startRef[0].next();
				if (startRef[0].isAt(start))
					break;
				ch = startRef[0].getChar();
			}
			chars.addItem(ch);
			startRef[0] = startRef[0].next();
		}
		char[] name = ValueHelper.toCharArray(chars);
		strName = StringExtensions.fromChars(name);
		String strRawName;
		String strFlaggedName;
		{
			// The raw name combines the word's chars with the byte table, starting at the word's
			// first position; the flagged name uses the first character's bit one.
			IGenericList<Byte> listRawValue = ArrayBase.toGenericList(ArrayBase.wrap(par.getBytes()));
			int offset = wordStart.getPortionContext().getStartIndex() + wordStart.getOffset();
			strRawName = CharHelper.composeText(name, name.length, listRawValue, offset);
			strFlaggedName = CharHelper.applyFlags(StringExtensions.toBytes(strName), name.length,
					hasBitOne(getByteAt(wordStart, par)));
		}
		return new FontName(strName, strRawName, strFlaggedName, wc);
	}

	public static FontName splitWordAt(BulletParameters par, CharacterInfo startRef, CharacterInfo endRef,
			WordContext wc) {
		// The one-element array lets splitWord advance the cursor; the result is duplicated before
		// it is returned.
		CharacterInfo[] startArr = new CharacterInfo[] { startRef };
		FontName strName = splitWord(par, startArr, endRef, wc).duplicate();
		startRef = startArr[0];
		return strName;
	}

	private static boolean isSameRun(BulletParameters par, CharacterInfo prev, CharacterInfo curr,
			CharacterInfo start, CharacterInfo end, WordContext wc) {
		if (!curr.isBefore(end))
			return false;
		// A change in spacing between the word's first portion and the current portion ends the
		// word.
		if (curr.getPortionContext().format.getSpacing() != start.getPortionContext().format.getSpacing())
			return false;
		// When the context's charset byte is 4, the zero width joiner and combining marks also
		// stay in the word, whatever their own charset byte.
		boolean isSameGroup = CharHelper.toByte(curr.getCodePoint()) == wc.getCharSet()
				|| (wc.getCharSet() == 4
						&& (curr.getChar() == '\u200d' || CharHelper.isCombiningMark(curr.getChar())));
		boolean allCap;
		if (!wc.isAllCaps())
			allCap = !(wc.isAllCaps() && wc.isLetter() != CharClassifier.isLetter(curr.getChar()));
		else {
			char prevVal = prev.getChar();
			boolean b = (CharClassifier.isUpperCase(prevVal) && CharClassifier.isLowerCase(prevVal));
			boolean b1 = (CharClassifier.isUpperCase(curr.getChar())
					&& CharClassifier.isLowerCase(curr.getChar()));
			allCap = (b == b1);
		}
		boolean contBit = hasBitOneAt(curr, par) == wc.getFlagBitOne();
		// Right-to-left contexts never continue a run, so such a word stops after the first step
		// unless the field rule extends it.
		return isSameGroup && allCap && contBit && !wc.isRightToLeft();
	}
}
