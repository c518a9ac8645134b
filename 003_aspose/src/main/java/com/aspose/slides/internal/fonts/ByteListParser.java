/*
 * Collects single bytes into a ByteOutput: at each position accepted by ByteMatcher it appends
 * that byte, and when control moves on it publishes the collected bytes with kind 1 and disables
 * itself.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.text.Encodings;

public class ByteListParser extends ParserBase
{
	private ByteOutput output;
	private List<Byte> buffer;

	public ByteListParser(FontStream source, ParserBase parent)
	{
		super(source, parent);

		startPatterns = new byte[0][];
		endPatterns = new byte[][] {Encodings.getDefault().getBytes("for")};
	}

	public final ByteOutput linkChildren()
	{
		return output;
	}

	@Override
	public void reset()
	{
		output = new ByteOutput();
		buffer = new List<>();

		// New output and buffer are created before the base reset, so a reused parser starts with
		// no bytes.
		super.reset();
	}

	@Override
	protected boolean matchPattern(int pos, byte[][] token, int[] code)
	{
		code[0] = -1;
		token[0] = null;
		if (ByteMatcher.matchesAt(source, pos))
		{
			// The empty token with the position as code lets advance pick that byte.
			code[0] = pos;
			token[0] = new byte[0];
			return true;
		}

		return false;
	}

	@Override
	protected void advance(int code)
	{
		buffer.addItem(source[code]);
		super.advance(code);
	}

	@Override
	protected void notifyNext()
	{
		output.setBytes(buffer.toArray(new Byte[0]));
		output.setKind(1);
		setEnabled(false);

		super.notifyNext();
	}
}
