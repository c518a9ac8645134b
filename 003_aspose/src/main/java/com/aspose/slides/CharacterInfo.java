package com.aspose.slides;

/**
 * A position on one character of a paragraph's text: the portion it stands in, the offset in that
 * portion and the character there. Moving returns a new position; positions of one paragraph are
 * ordered by portion, then by offset.
 */
interface CharacterInfo {
	PortionContext getPortionContext();

	/**
	 * The script (font) type of the character, as CharHelper.toByte gives it for the code point.
	 */
	byte getScriptType();

	char getChar();

	int getCodePoint();

	int getOffset();

	CharacterInfo next();

	CharacterInfo previous();

	/**
	 * The position at the start of the next portion (or the end of the paragraph).
	 */
	CharacterInfo nextRunStart();

	boolean isBefore(CharacterInfo another);

	/**
	 * Tells whether both positions stand on the same character.
	 */
	boolean isAt(CharacterInfo another);
}
