package com.aspose.slides.internal.fonts;

/**
 * A rule that reads a block of binary data of a known length from a Type 1 program (the bytes
 * after RD of a charstring or subroutine): the parent rule sets the length it read before the
 * block, and the rule records where the block starts.
 */
public interface DataBlock
{
	int getPosition();

	void setPosition(int value);

	int getLength();

	void setLength(int value);
}
