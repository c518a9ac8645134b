package com.aspose.slides;

/**
 * One run of text pulled out of drawing markup: the index in the source markup where the run was
 * matched and the length of its text.
 */
class TextRun2
{
	private final int offset;
	private int length;

	TextRun2(int offset, int length)
	{
		this.offset = offset;
		this.length = length;
	}

	/**
	 * A run that starts at the given index; its length is set once its end is known.
	 */
	TextRun2(int offset)
	{
		this.offset = offset;
	}

	/**
	 * The index in the source markup where the run starts.
	 */
	final int getStart()
	{
		return offset;
	}

	final void setLength(int value)
	{
		length = value;
	}

}
