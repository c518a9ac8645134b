package com.aspose.slides.internal.fonts;

/**
 * Where a contextual lookup matches in a glyph sequence: the subtable format, the index its input
 * sequence starts at and the index its lookahead starts at, and (for format 3) the coverage that
 * the glyphs at the current and next positions add their coverage index from.
 */
public class SequenceContext
{
	private final int format;
	private final int inputIndex;
	private final int lookaheadIndex;
	private final CoverageTable coverage;

	public SequenceContext(int format, int inputIndex, int lookaheadIndex, CoverageTable coverage)
	{
		this.format = format;
		this.inputIndex = inputIndex;
		this.lookaheadIndex = lookaheadIndex;
		this.coverage = coverage;
	}

	public final int getFormat()
	{
		return format;
	}

	public final int getInputIndex()
	{
		return inputIndex;
	}

	public final int getLookaheadIndex()
	{
		return lookaheadIndex;
	}

	public final CoverageTable getCoverage()
	{
		return coverage;
	}
}
