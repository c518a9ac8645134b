/*
 * Reads one bare word. matchPattern opens a token at any position, and the word ends at a space, a
 * line break, "{" or "[". Spaces are kept out of the buffer, and notifyNext stores the token and
 * then disables this node.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;

public class TokenScanner extends FontRuleNode
{
	private String token;

	private StringAccumulator buffer;

	public TokenScanner(FontRuleNode parent, byte[] source)
	{
		super(parent, source);

		this.startPatterns = new byte[0][];
		this.endPatterns = new byte[][] { Encodings.getInstance().getBytes(" "), Encodings.getInstance().getBytes("{"), Encodings.getInstance().getBytes("["), Encodings.getInstance().getBytes("\r"), Encodings.getInstance().getBytes("\n") };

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
		// Every position qualifies with a zero-length pattern, so no start byte is required.
		at[0] = start;
		pattern[0] = new byte[0];
		return true;
	}

	@Override
	protected byte[] findPattern(int start, int[] at)
	{
		byte[] pattern = super.findPattern(start, at);
		// an opening bracket or brace is left for the next rule
		if (pattern != null && ((source[at[0]] & 0xFF) != ((Encodings.getInstance().getBytes(" "))[0] & 0xFF)) && ((source[at[0]] & 0xFF) != ((Encodings.getInstance().getBytes("\r"))[0] & 0xFF)) && ((source[at[0]] & 0xFF) != ((Encodings.getInstance().getBytes("\n"))[0] & 0xFF)))
		{
			// For "abc{" with the brace at index 3, the end moves to index 2.
			at[0] = at[0] - 1;
		}
		return pattern;
	}

	@Override
	protected void advance(int index)
	{
		// Spaces are not appended, so the token holds no delimiting space.
		if ((source[index] & 0xFF) != (byte) ' ')
		{
			buffer.append(Encodings.getInstance().getString(new byte[]{ source[index] }));
		}
		super.advance(index);
	}

	@Override
	protected void notifyNext()
	{
		token = buffer.toString();
		// This node is turned off once it has produced a token.
		this.setEnabled(false);
		super.notifyNext();
	}
}
