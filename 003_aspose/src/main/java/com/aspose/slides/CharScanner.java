package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.CharExtensions;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * 
 *     Provides primitives used to perform textual analysis of CSS.
 *     The CharScanner class treats text as a stream of characters (not tokens).
 *   
 */
class CharScanner
{
	/**
	 * Holds the trimmed input, so every position indexes the trimmed text rather than the caller's
	 * original.
	 */
	private final String text;
	/**
	 * Stays within 0..text.length(), because advance never moves past the end.
	 */
	private int position;
	
	public CharScanner(String text)
	{
		this.text = StringExtensions.trim(text);
		position = 0;
	}

	/**
	 Returns true if the scanner's text is null or empty; otherwise, false.
	  
	*/
	public final boolean isEmpty()
	{
		return StringExtensions.isNullOrEmpty(text);
	}

	/**
	 Gets a value indicating if the current position points to the end of text.
	  
	*/
	public final boolean isAtEnd()
	{
		return position >= text.length();
	}

	/**
	 Gets the current scanner position.
	  
	*/
	public final int getPosition()
	{
		return position;
	}

	/**
	 Gets the current character.
	  
	*/
	public final char currentChar()
	{
		// Valid only when the scanner is not at the end.
		return text.charAt(position);
	}

	/**
	 Skips white space.
	  
	*/
	public final void skipWhitespace()
	{
		// currentChar() is read before the end check, so this must be called only when the scanner
		// is not at the end.
		while (CharExtensions.isWhiteSpace(currentChar()) && !isAtEnd())
		{
			advance();
		}
	}

	/**
	 Advances to the next character.
	  
	*/
	public final void advance()
	{
		if (!isAtEnd())
		{
			position += 1;
		}
	}

	/**
	 Advances until a given character is encountered.
	 @param ch The character to stop at.
	*/
	public final void skipTo(char ch)
	{
		// Stops on the first ch and leaves the position on it, not past it. When ch is absent it
		// stops at the end.
		skipUntil(ch, true);
	}

	private void skipUntil(char ch, boolean inclusive)
	{
		while (!isAtEnd() && currentChar() != ch)
		{
			advance();
		}
	}

	/**
	 Returns a substring of the scanner's text.
	 @param start The substring start.
	 @param end The substring end.
	 @return A substring of the scanner's text.
	*/
	public final String substring(int start, int end)
	{
		// Requires 0 <= start < end <= length, so an empty range is rejected. For example,
		// substring(2, 5) returns the 3 characters starting at index 2.
		if (start < 0 || start >= end)
		{
			throw new ArgumentException("start");
		}
		if (end > text.length())
		{
			throw new ArgumentException("end");
		}

		return StringExtensions.substring(text, start, end - start);
	}
}
