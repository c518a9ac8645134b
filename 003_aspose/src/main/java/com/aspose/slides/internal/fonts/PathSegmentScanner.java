/*
 * Reads a token that starts at "/" and runs to the next space. Advance buffers every byte it
 * receives, and notifyNext turns the buffer into the token that linkChildren returns; after a
 * reset that token stays null until the next notifyNext.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;

public class PathSegmentScanner extends FontRuleNode
{
	private String token;

	private StringAccumulator buffer;


	public PathSegmentScanner(FontRuleNode parent, byte[] source)
	{
		super(parent, source);

		this.startPatterns = new byte[][] { Encodings.getInstance().getBytes("/") };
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
