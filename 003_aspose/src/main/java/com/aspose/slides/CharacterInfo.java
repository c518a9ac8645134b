package com.aspose.slides;

/**
 * A position on one character of a paragraph's text: the portion it stands in, the offset in that
 * portion and the character there. Moving returns a new position; positions of one paragraph are
 * ordered by portion, then by offset.
 */
interface CharacterInfo {
	PortionContext getLine();

	byte getByteValue();

	char getChar();

	int getCharCode();

	int getOffset();

	CharacterInfo next();

	CharacterInfo previous();

	CharacterInfo end();

	boolean isBefore(CharacterInfo another);

	boolean isSame(CharacterInfo another);
}
