/*
 * Collects a brace-delimited token from a byte source. Advance appends each byte it is given to a
 * buffer and counts the brace nesting. findPattern ends the scan at a closing brace only when that
 * count is zero. notifyNext then turns the buffer into the token that linkChildren returns, and
 * reset clears all three.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;

public class BraceScanner extends FontRuleNode
{
	private String token;

	private StringAccumulator buffer;

	/**
	 * Opening braces minus closing braces seen by advance. An inner "{b}" raises it by one and
	 * lowers it again, so the count ends where it started and that inner closing brace stays part
	 * of the content.
	 */
	private int depth;

	public BraceScanner(FontRuleNode parent, byte[] source)
	{
		super(parent, source);

		setTerminal(true);
		this.startPatterns = new byte[][] { Encodings.getInstance().getBytes("{") };

		this.endPatterns = new byte[][] { Encodings.getInstance().getBytes("}") };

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
		depth = 0;
		super.reset();
	}

	@Override
	protected byte[] findPattern(int start, int[] at)
	{
		at[0] = -1;
		byte[] pattern = Encodings.getInstance().getBytes("}");
		// only a closing brace outside any nested pair ends the token
		if (ByteArrayUtil.matchesAt(source, start, pattern) && depth == 0)
		{
			at[0] = start;
			return pattern;
		}

		return null;
	}

	@Override
	protected void advance(int index)
	{
		if ((source[index] & 0xFF) == (byte) '{')
		{
			depth++;
		}
		else if ((source[index] & 0xFF) == (byte) '}')
		{
			depth--;
		}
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
