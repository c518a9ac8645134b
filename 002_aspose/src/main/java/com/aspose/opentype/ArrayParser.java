/*
 * Collects a bracketed array as raw text: recordPosition appends each byte, notifyExit turns the
 * buffer into the text that attachChildren returns, and reset clears text, buffer and depth2
 * before the base reset. depth2 counts the '[' and ']' bytes recorded so far, and findMatch uses
 * it to pick the closing bracket.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

class ArrayParser extends ContextMatchNode
{
	private String text;
	private StringBuilder buffer;
	private int depth2;

	public ArrayParser(ContextMatchNode parent, byte[] input)
	{
		super(parent, input);
		setDone(true);

		lookaheadSequences = new byte[][] { EncodingHolder.getDefault().getBytes("[") };
		inputSequences = new byte[][] { EncodingHolder.getDefault().getBytes("]") };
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
		buffer = new StringBuilder();
		depth2 = 0;
		super.reset();
	}

	@Override
	protected byte[] findMatch(int position, int[] out)
	{
		out[0] = -1;

		byte[] marker = EncodingHolder.getDefault().getBytes("]");
		// A ']' is reported only while depth2 is zero, that is when every recorded '[' has been
		// balanced by a recorded ']'.
		if (ByteMatcher.matchesAt(input, position, marker) && depth2 == 0)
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
		if ((input[position] & 255) == '[')
			depth2++;
		else if ((input[position] & 255) == ']')
			depth2--;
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
