package com.aspose.slides.internal.fonts;

/**
 * Base of the rule tables kept in a {@link RuleSetTable} (e.g. the ligatures of a ligature set):
 * a table read at an offset from its set. Rule types need a public constructor without
 * parameters.
 */
public abstract class RuleTable
{
	/**
	 * Where the rule starts in the font file.
	 */
	protected long baseOffset;

	/**
	 * Reads the rule.
	 *
	 * @param parentOffset Where the set starts.
	 * @param offset The offset of the rule from the set.
	 * @param reader The reader of the font file; its position is kept.
	 */
	public final void read(long parentOffset, int offset, BinaryReader reader)
	{
		baseOffset = (parentOffset & 0xFFFFFFFFL) + (offset & 0xFFFFL);
		long position = reader.getPosition();
		try
		{
			reader.seek(baseOffset);
			readBody(reader);
		}
		finally
		{
			reader.seek(position);
		}
	}

	/**
	 * Reads the body of the rule; the reader stands at its start.
	 */
	protected abstract void readBody(BinaryReader reader);
}
