/*
 * Collects the text of a name that follows '/' up to a space. recordPosition appends each byte as
 * a one-byte string, notifyExit stores the result in name, which attachChildren returns, and reset
 * clears name and buffer before the base reset.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

class NameParser extends ContextMatchNode
{
	private String name;
	private StringBuilder buffer;

	public NameParser(ContextMatchNode parent, byte[] input)
	{
		super(parent, input);
		lookaheadSequences = new byte[][] { EncodingHolder.getDefault().getBytes("/") };
		inputSequences = new byte[][] { EncodingHolder.getDefault().getBytes(" ") };
		buffer = new StringBuilder();
	}

	public String attachChildren()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	@Override
	public void reset()
	{
		name = null;
		buffer = new StringBuilder();
		super.reset();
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
		name = buffer.toString();
		super.notifyExit();
	}
}
