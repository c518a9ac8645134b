/*
 * Collects a parenthesized string as raw text. recordPosition appends each byte and counts '(' and
 * ')' in depth3, notifyExit stores the text that attachChildren returns, and reset clears text,
 * depth3 and buffer.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

class StringParser extends ContextMatchNode
{
	private String text;
	private StringBuilder buffer;
	private int depth3;

	public StringParser(ContextMatchNode parent, byte[] input)
	{
		super(parent, input);
		setDone(true);

		lookaheadSequences = new byte[][] { EncodingHolder.getDefault().getBytes("(") };
		// No end sequences are listed; the closing ')' comes only from findMatch.
		inputSequences = new byte[][] {};
		buffer = new StringBuilder();
	}

	public String attachChildren()
	{
		return text;
	}

	public void setText(String value)
	{
		text = value;
	}

	@Override
	public void reset()
	{
		text = null;
		depth3 = 0;
		buffer = new StringBuilder();
		super.reset();
	}

	@Override
	protected byte[] findMatch(int position, int[] out)
	{
		out[0] = -1;

		byte[] marker = EncodingHolder.getDefault().getBytes(")");
		// A ')' counts only while depth3 is zero, so after recording "(a)" the next ')' can close
		// the string.
		if (ByteMatcher.matchesAt(input, position, marker) && depth3 == 0)
		{
			out[0] = position;
			return marker;
		}
		else
		{
			return null;
		}
	}

	@Override
	protected void recordPosition(int position)
	{
		if ((input[position] & 255) == '(')
			depth3++;
		else if ((input[position] & 255) == ')')
			depth3--;
		buffer.append(EncodingHolder.getDefault().getString(new byte[] { input[position] }));
		super.recordPosition(position);
	}

	@Override
	protected void notifyExit()
	{
		text = buffer.toString();
		super.notifyExit();
	}
}
