/*
 * Reads a bare word that ends at a space. Any byte that is an ASCII letter counts as a match where
 * it stands, other bytes go to the base matcher, and the recorded bytes become token at
 * notifyExit.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.internal.regex.Regex;

class WordParser extends ContextMatchNode
{
	private String token;
	private StringBuilder buffer;
	
	static Regex LETTER_PATTERN = new Regex("[a-zA-Z]", 0);
	
	public WordParser(ContextMatchNode parent, byte[] input)
	{
		super(parent, input);
		lookaheadSequences = new byte[0][];
		inputSequences = new byte[][] { EncodingHolder.getDefault().getBytes(" ") };
		buffer = new StringBuilder();
	}

	public String attachChildren()
	{
		return token;
	}
	
	public void setToken(String value)
	{
		token = value;
	}

	@Override
	public void reset()
	{
		token = null;
		buffer = new StringBuilder();
		super.reset();
	}

	@Override
	protected boolean matchSequence(int position, byte[][] out, int[] skip)
	{
		// Each byte is decoded alone and tested against LETTER_PATTERN, so only A-Z and a-z
		// qualify; digits and '/' fall through to the base matcher.
		if (LETTER_PATTERN.isMatch(EncodingHolder.getDefault().getString(new byte[] { input[position] })))
		{
			skip[0] = position;
			out[0] = new byte[0];
			return true;
		}

		return super.matchSequence(position, out, skip);
	}

	@Override
	protected void recordPosition(int position)
	{
		buffer.append(EncodingHolder.getDefault().getString(new byte[] { input[position] }));
		super.recordPosition(position);
	}

	@Override
	protected void notifyExit()
	{
		token = buffer.toString();
		super.notifyExit();
	}
}
