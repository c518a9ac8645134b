package com.aspose.slides;

class TextCursor
{
	private final String text;
	private int position;


	public TextCursor(String text)
	{
		// text never changes after construction. Only position moves, and advance keeps it between
		// 0 and text.length().
		this.text = com.aspose.slides.ms.convert.StringHelper.nullToEmpty(text);
		position = 0;
	}

	/**
	 Gets a value indicating whether the text buffer contains valid text.
	 
	 @returns true if the text is valid; otherwise, false.
	*/
	public boolean isValidText()
	{
		return !com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(text);
	}

	/**
	 Gets a value indicating whether the cursor has reached the end of the text.
	 
	 @return true if the cursor is at the end of the text; otherwise, false.
	*/
	public boolean isAtEnd()
	{
		return position >= text.length();
	}

	public int getPosition()
	{
		return position;
	}

	public char currentChar()
	{
		// There is no bounds check, so calling this at the end throws
		// StringIndexOutOfBoundsException.
		return text.charAt(position);
	}

	public void skipWhitespace()
	{
		while (!isAtEnd() && com.aspose.slides.ms.convert.CharacterHelper.isWhitespace(currentChar()))
			advance();
	}

	public void advance()
	{
		if (!isAtEnd())
			position += 1;
	}

	public void skipTo(char desired)
	{
		// Stops on the first desired character, or at the end if there is none.
		skipUntil(desired, true);
	}

	private void skipUntil(char ch, boolean wantUntil)
	{
		while (!isAtEnd() && currentChar() != ch)
			advance();
	}

	public String substring(int start, int end)
	{
		// start must be below end, so an empty range is rejected. For example, substring(2, 5)
		// returns 3 characters.
		if (start < 0 || start >= end)
			throw new com.aspose.slides.runtime.system.ArgumentException("start");

		if (end > text.length())
			throw new com.aspose.slides.runtime.system.ArgumentException("end");

		return com.aspose.slides.ms.convert.StringHelper.substring(text, start, end - start);
	}
}
