package com.aspose.slides;

/**
 * Effective (resolved) sketch of a line: the sketch type (-1 not set) and the seed of the
 * hand-drawn look, copied from the inherited line and overridden by what the line's own sketch
 * format sets.
 */
final class SketchFormatEffective implements ISketchFormatEffectiveData
{
	int sketchType = -1;
	long seed;

	@Override
	public final int getSketchType()
	{
		return sketchType;
	}

	/**
	 * Back to "not resolved": no sketch type and no seed.
	 */
	final void reset()
	{
		sketchType = -1;
		seed = 0;
	}

	/**
	 * Takes the inherited sketch type and seed.
	 */
	final void copyFrom(SketchFormatEffective source)
	{
		sketchType = source.sketchType;
		seed = source.seed;
	}

	/**
	 * A sketch type set on the line's own sketch format replaces the inherited one, together with
	 * the format's seed when it has one.
	 */
	final void mergeFrom(SketchFormat format)
	{
		if (format == null || format.getSketchType() == -1)
			return;
		sketchType = format.getSketchType();
		if (format.getSketchId() != 0)
			seed = format.getSketchId();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof SketchFormatEffective))
			return false;
		SketchFormatEffective other = (SketchFormatEffective) obj;
		return sketchType == other.sketchType && seed == other.seed;
	}

	@Override
	public int hashCode()
	{
		return sketchType * 31 + (int) (seed ^ (seed >>> 32));
	}
}
