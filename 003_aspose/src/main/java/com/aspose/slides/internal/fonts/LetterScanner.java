/*
 * Reads a space-terminated word that begins with an ASCII letter. Advance buffers each byte it
 * receives, and notifyNext publishes the buffer as the token that linkChildren returns.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;

public class LetterScanner extends FontRuleNode
{
	private String token;

	private StringAccumulator buffer;
	private static final Regex LETTER = new Regex("[a-zA-Z]", 0);

	public LetterScanner(FontRuleNode parent, byte[] source)
	{
		super(parent, source);

		// There are no start delimiters, because matchPattern opens a token directly on a letter.
		this.startPatterns = new byte[0][];
		this.endPatterns = new byte[][] { Encodings.getInstance().getBytes(" ") };

		buffer = new StringAccumulator();
	}

	public final String linkChildren()
	{
		return token;
	}

	@Override
	public void reset()
	{
		token = null;
		buffer = new StringAccumulator();
		super.reset();
	}

	@Override
	protected boolean matchPattern(int start, byte[][] pattern, int[] at)
	{

		// A letter at start is reported as a match with a zero-length pattern instead of a
		// delimiter. Any other byte falls back to the base matching, which has no start patterns
		// to try here.
		if (LETTER.isMatch(Encodings.getInstance().getString(new byte[]{ source[start] })))
		{
			at[0] = start;
			pattern[0] = new byte[0];
			return true;
		}
		return super.matchPattern(start, pattern, at);
	}

	@Override
	protected void advance(int index)
	{
		buffer.append(Encodings.getInstance().getString(new byte[]{ source[index] }));
		super.advance(index);
	}

	@Override
	protected void notifyNext()
	{
		token = buffer.toString();
		super.notifyNext();
	}
}
