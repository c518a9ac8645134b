/*
 * Gathers one line of the font stream that starts with "CC". Advance buffers each byte it
 * receives, and the line ends at CRLF, CR or LF. notifyNext publishes the buffer as the token that
 * linkChildren returns, and reset clears the token to null with a fresh buffer.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;

public class DoubleCharScanner extends ParserBase
{
	private String token;

	private StringAccumulator buffer;

	public DoubleCharScanner(FontStream input, ParserBase parent)
	{
		super(input, parent);

		this.startPatterns = new byte[][] { Encodings.getInstance().getBytes("CC") };
		this.endPatterns = new byte[][] { Encodings.getInstance().getBytes("\r\n"), Encodings.getInstance().getBytes("\r"), Encodings.getInstance().getBytes("\n") };
		// No child rules, so the whole line is kept as text.
		super.setChildren(new FontRuleNode[0]);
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
	protected void advance(int index)
	{
		buffer.append(Encodings.getInstance().getString(new byte[]{ source[index] }));
		super.advance(index);
	}

	@Override
	public void handle(Object sender)
	{
		super.handle(sender);
	}

	@Override
	protected void notifyNext()
	{
		token = buffer.toString();
		super.notifyNext();
	}
}
