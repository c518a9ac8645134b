package com.aspose.p883e881b.pa2137a2a.text;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.IDictionary;

/**
 * Iterates over the characters of a text whose positions carry attribute sets, like an attributed
 * character iterator: the current position, the characters around it, and the runs of equal
 * attributes.
 */
public interface HuffmanDecoder {
	void setText(String value);

	Hashtable getAttributes();

	/**
	 * The attributes of the character at the current position.
	 */
	IDictionary currentSegment();

	/**
	 * The index where the run of equal attributes around the current position ends.
	 */
	int nextIndex();

	int nextIndexOf(TextRunCursor key);

	int nextIndexWith(Hashtable attrs);

	/**
	 * The index where the run of equal attributes around the current position starts.
	 */
	int previousIndex();

	int previousIndexOf(TextRunCursor key);

	int previousIndexWith(Hashtable attrs);

	char currentChar();

	char getInitialChar();

	int getStartOffset();

	int getEndOffset();

	int getIndex();

	char getLastChar();

	char getNextChar();

	char getPreviousChar();

	char charAt(int index);
}
