package com.aspose.slides;

/**
 * One run of text pulled out of drawing markup: the index in the source markup where the run was
 * matched and the length of its text.
 */
class TextRun2
{
	private final int offset;
	private final int length;

	TextRun2(int offset, int length)
	{
		this.offset = offset;
		this.length = length;
	}

}
