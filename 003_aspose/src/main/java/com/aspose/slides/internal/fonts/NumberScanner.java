/*
 * Reads a run of bytes accepted by ByteMatcher.isNumberChar. matchPattern opens at the first such
 * byte, and findPattern closes before the first byte that is not one. notifyNext parses the
 * buffered text into the double that linkChildren returns.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;

public class NumberScanner extends FontRuleNode
{
	private double value;

	private StringAccumulator buffer;

	public NumberScanner(FontRuleNode parent, byte[] source)
	{
		super(parent, source);

		this.startPatterns = new byte[0][];
		this.endPatterns = new byte[0][];

		buffer = new StringAccumulator();
	}

	public final double linkChildren()
	{
		return value;
	}

	@Override
	public void reset()
	{
		// The most negative double marks that no number has been parsed since the reset.
		value = -1 * Double.MAX_VALUE;
		buffer = new StringAccumulator();
		super.reset();
	}

	@Override
	protected boolean matchPattern(int start, byte[][] pattern, int[] at)
	{
		at[0] = -1;
		pattern[0] = null;
		if (ByteMatcher.isNumberChar(source, start))
		{
			at[0] = start;
			pattern[0] = new byte[0];
			return true;
		}

		return false;
	}

	@Override
	protected byte[] findPattern(int start, int[] at)
	{
		at[0] = -1;
		if (!ByteMatcher.isNumberChar(source, start))
		{
			// The end is placed on the last numeric byte, not on the terminator. For "42 " with
			// the space at index 2, at becomes 1.
			at[0] = start - 1;
			return new byte[0];
		}

		return null;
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
		value = ByteMatcher.parseNumber(buffer.toString());
		super.notifyNext();
	}
}
