package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Applies the features of a font's GSUB table to glyph sequences: each lookup of the feature runs
 * over the glyphs whose mask holds the feature's bit (every glyph for a feature not in
 * {@link OpenTypeFeatures#FEATURES}), skipping the glyphs its flags ignore by their GDEF class.
 * Single, multiple, alternate (first alternate), ligature and extension substitutions are applied,
 * and coverage-based (format 3) context and chained context substitutions; other context formats
 * and reverse chaining leave the glyphs as they are. Lookups are read once, on first use.
 */
public class FeatureLookup
{
	private static final int MAX_NESTING = 8;

	private final TrueTypeFont font;
	private final boolean substitution;
	private final Map<Integer, LookupRecord> lookups = new HashMap<Integer, LookupRecord>();
	private final Map<Long, Subtable> subtables = new HashMap<Long, Subtable>();

	FeatureLookup(TrueTypeFont font, boolean substitution)
	{
		this.font = font;
		this.substitution = substitution;
	}

	/**
	 * Applies a feature of the font to a glyph sequence.
	 *
	 * @param featureIndex The index of the feature in the GSUB feature list.
	 * @param sequence The glyphs; changed in place.
	 * @throws LookupException When the feature or one of its lookups is not in the font or is
	 * malformed.
	 * @throws FeatureNotSupportedException For positioning (GPOS) features, which a glyph
	 * sequence has no positions for.
	 */
	public void add(int featureIndex, GlyphSequence sequence)
	{
		if (!substitution)
		{
			throw new FeatureNotSupportedException("Positioning features are not applied to glyph sequences.");
		}
		GsubTable table = font.getFontData().getGsubTable();
		FeatureList list = table != null ? table.getFeatureList() : null;
		if (list == null || featureIndex < 0 || featureIndex >= list.getCount())
		{
			throw new LookupException(StringExtensions.format("Feature {0} is not in the feature list.", Integer.valueOf(featureIndex)));
		}
		FeatureList.Feature feature = list.getFeature(featureIndex);
		OpenTypeFeature known = OpenTypeFeature.find(feature.getTag());
		long mask = known != null ? known.mask : -1L;

		BinaryReader reader = new BinaryReader(table.getSource().getStream());
		try
		{
			for (int lookupIndex : feature.getLookupIndices())
			{
				applyLookup(getLookup(table, lookupIndex, reader), mask, sequence, reader);
			}
		}
		catch (InvalidFontException e)
		{
			throw new LookupException("The lookups of feature '" + feature.getTag() + "' could not be read.", e);
		}
		finally
		{
			reader.dispose();
		}
	}

	private LookupRecord getLookup(GsubTable table, int index, BinaryReader reader)
	{
		LookupRecord lookup = lookups.get(Integer.valueOf(index));
		if (lookup == null)
		{
			long listOffset = table.getLookupListOffset();
			if (listOffset == 0)
			{
				throw new LookupException("The font has no lookup list.");
			}
			reader.seek(listOffset);
			int count = reader.readUInt16() & 0xFFFF;
			if (index < 0 || index >= count)
			{
				throw new LookupException(StringExtensions.format("Lookup {0} is not in the lookup list.", Integer.valueOf(index)));
			}
			reader.seek(listOffset + 2 + 2L * index);
			long start = listOffset + (reader.readUInt16() & 0xFFFFL);
			lookup = new LookupRecord(reader, start, 7);
			lookups.put(Integer.valueOf(index), lookup);
		}
		return lookup;
	}

	private void applyLookup(LookupRecord lookup, long mask, GlyphSequence sequence, BinaryReader reader)
	{
		if (lookup.getLookupType() == 8)
		{
			// Reverse chaining substitution is not applied.
			return;
		}
		int i = 0;
		while (i < sequence.getSize())
		{
			GlyphInfo glyph = sequence.getGlyphs().get_Item(i);
			sequence.setCurrentIndex(i);
			if ((glyph.getMask() & mask) != 0 && !isSkipped(glyph, lookup))
			{
				int next = applyAt(lookup, sequence, i, reader, 0);
				if (next >= 0)
				{
					i = Math.max(next, i + 1);
					continue;
				}
			}
			i++;
		}
	}

	/**
	 * Applies the first subtable of a lookup that matches at a position.
	 *
	 * @return The position after the glyphs the substitution produced, or -1 when nothing
	 * matched.
	 */
	private int applyAt(LookupRecord lookup, GlyphSequence sequence, int index, BinaryReader reader, int depth)
	{
		for (int s = 0; s < lookup.getSubtableCount(); s++)
		{
			Subtable subtable = getSubtable(lookup.getLookupType(), lookup.getSubtableOffset(s), reader);
			int next = subtable.apply(this, lookup, sequence, index, reader, depth);
			if (next >= 0)
			{
				return next;
			}
		}
		return -1;
	}

	private Subtable getSubtable(int type, long offset, BinaryReader reader)
	{
		Long key = Long.valueOf(offset);
		Subtable subtable = subtables.get(key);
		if (subtable == null)
		{
			reader.seek(offset);
			int format = reader.readUInt16() & 0xFFFF;
			switch (type)
			{
				case 1:
					subtable = new SingleSubst(reader, offset, format);
					break;
				case 2:
				case 3:
					subtable = new SequenceSubst(reader, offset, format, type == 3);
					break;
				case 4:
					subtable = new LigatureSubst(reader, offset, format);
					break;
				case 5:
				case 6:
					subtable = new ContextSubst(reader, offset, format, type == 6);
					break;
				default:
					throw new LookupException(StringExtensions.format("Unknown substitution lookup type {0}.", Integer.valueOf(type)));
			}
			subtables.put(key, subtable);
		}
		return subtable;
	}

	/**
	 * Whether a lookup skips a glyph, by the GDEF class of the glyph (1 base, 2 ligature,
	 * 3 mark).
	 */
	private boolean isSkipped(GlyphInfo glyph, LookupRecord lookup)
	{
		LookupTable gdef = font.getFontData().getGdefTable();
		if (gdef == null || gdef.getGlyphClassDef() == null)
		{
			return false;
		}
		int glyphClass = gdef.getGlyphClassDef().classOf(glyph.getKey());
		switch (glyphClass)
		{
			case 1:
				return lookup.getFlags().isIgnoreBaseGlyphs();
			case 2:
				return lookup.getFlags().isIgnoreLigatures();
			case 3:
				return lookup.getFlags().isIgnoreAll();
			default:
				return false;
		}
	}

	/**
	 * Gets the position of the next glyph the lookup does not skip, in a direction, or -1.
	 */
	private int nextUsed(LookupRecord lookup, GlyphSequence sequence, int from, int step)
	{
		for (int k = from + step; k >= 0 && k < sequence.getSize(); k += step)
		{
			if (!isSkipped(sequence.getGlyphs().get_Item(k), lookup))
			{
				return k;
			}
		}
		return -1;
	}

	private static int glyphId(GlyphSequence sequence, int index)
	{
		return sequence.getGlyphs().get_Item(index).getGlyphId();
	}

	private abstract static class Subtable
	{
		/**
		 * Applies the subtable at a position.
		 *
		 * @return The position after the glyphs produced, or -1 when the subtable does not match.
		 */
		abstract int apply(FeatureLookup owner, LookupRecord lookup, GlyphSequence sequence, int index,
			BinaryReader reader, int depth);
	}

	/**
	 * Single substitution: a glyph is replaced by another (format 1: by adding a delta; format 2:
	 * from a list).
	 */
	private static final class SingleSubst extends Subtable
	{
		private final CoverageTable coverage;
		private final int format;
		private int delta;
		private int[] substitutes = new int[0];

		SingleSubst(BinaryReader reader, long offset, int format)
		{
			this.format = format;
			long coverageOffset = offset + (reader.readUInt16() & 0xFFFFL);
			if (format == 1)
			{
				delta = reader.readInt16();
			}
			else if (format == 2)
			{
				int count = reader.readUInt16() & 0xFFFF;
				substitutes = new int[count];
				for (int i = 0; i < count; i++)
				{
					substitutes[i] = reader.readUInt16() & 0xFFFF;
				}
			}
			else
			{
				throw new LookupException("Unknown single substitution format " + format + ".");
			}
			coverage = new CoverageTable(reader, coverageOffset);
		}

		@Override
		int apply(FeatureLookup owner, LookupRecord lookup, GlyphSequence sequence, int index, BinaryReader reader,
			int depth)
		{
			int glyph = glyphId(sequence, index);
			int covered = coverage.indexOf(glyph);
			if (covered < 0 || (format == 2 && covered >= substitutes.length))
			{
				return -1;
			}
			int result = format == 1 ? (glyph + delta) & 0xFFFF : substitutes[covered];
			sequence.getGlyphs().get_Item(index).setKey(new GlyphIndex(result));
			return index + 1;
		}
	}

	/**
	 * Multiple substitution (a glyph is replaced by a sequence of glyphs) and alternate
	 * substitution (a glyph is replaced by the first of its alternates).
	 */
	private static final class SequenceSubst extends Subtable
	{
		private final CoverageTable coverage;
		private final int[][] sequences;
		private final boolean alternate;

		SequenceSubst(BinaryReader reader, long offset, int format, boolean alternate)
		{
			if (format != 1)
			{
				throw new LookupException("Unknown multiple or alternate substitution format " + format + ".");
			}
			this.alternate = alternate;
			long coverageOffset = offset + (reader.readUInt16() & 0xFFFFL);
			int count = reader.readUInt16() & 0xFFFF;
			long[] offsets = new long[count];
			for (int i = 0; i < count; i++)
			{
				offsets[i] = offset + (reader.readUInt16() & 0xFFFFL);
			}
			sequences = new int[count][];
			for (int i = 0; i < count; i++)
			{
				reader.seek(offsets[i]);
				int glyphCount = reader.readUInt16() & 0xFFFF;
				sequences[i] = new int[glyphCount];
				for (int k = 0; k < glyphCount; k++)
				{
					sequences[i][k] = reader.readUInt16() & 0xFFFF;
				}
			}
			coverage = new CoverageTable(reader, coverageOffset);
		}

		@Override
		int apply(FeatureLookup owner, LookupRecord lookup, GlyphSequence sequence, int index, BinaryReader reader,
			int depth)
		{
			int covered = coverage.indexOf(glyphId(sequence, index));
			if (covered < 0 || covered >= sequences.length || sequences[covered].length == 0)
			{
				return -1;
			}
			int[] glyphs = sequences[covered];
			GlyphInfo first = sequence.getGlyphs().get_Item(index);
			first.setKey(new GlyphIndex(glyphs[0]));
			if (alternate)
			{
				return index + 1;
			}
			for (int k = 1; k < glyphs.length; k++)
			{
				sequence.getGlyphs().insertItem(index + k,
					new GlyphInfo(new GlyphIndex(glyphs[k]), first.getCluster(), first.getMask()));
			}
			return index + glyphs.length;
		}
	}

	/**
	 * One ligature of a ligature set: the glyph that replaces the components, and the components
	 * after the first one.
	 */
	public static class LigatureRule extends RuleTable
	{
		private int ligatureGlyph;
		private int[] components = new int[0];

		public LigatureRule()
		{
		}

		@Override
		protected void readBody(BinaryReader reader)
		{
			ligatureGlyph = reader.readUInt16() & 0xFFFF;
			int count = reader.readUInt16() & 0xFFFF;
			components = new int[Math.max(0, count - 1)];
			for (int i = 0; i < components.length; i++)
			{
				components[i] = reader.readUInt16() & 0xFFFF;
			}
		}
	}

	/**
	 * Ligature substitution: a run of glyphs is replaced by one ligature glyph; the ligatures of a
	 * set are tried in order.
	 */
	private static final class LigatureSubst extends Subtable
	{
		private final CoverageTable coverage;
		private final List<RuleSetTable<LigatureRule>> sets;

		LigatureSubst(BinaryReader reader, long offset, int format)
		{
			if (format != 1)
			{
				throw new LookupException("Unknown ligature substitution format " + format + ".");
			}
			long coverageOffset = offset + (reader.readUInt16() & 0xFFFFL);
			sets = RuleSetTable.readRuleSets(LigatureRule.class, offset, reader, false);
			coverage = new CoverageTable(reader, coverageOffset);
		}

		@Override
		int apply(FeatureLookup owner, LookupRecord lookup, GlyphSequence sequence, int index, BinaryReader reader,
			int depth)
		{
			int covered = coverage.indexOf(glyphId(sequence, index));
			if (covered < 0 || covered >= sets.size())
			{
				return -1;
			}
			for (LigatureRule rule : sets.get_Item(covered).toArray())
			{
				int[] positions = new int[rule.components.length];
				int at = index;
				boolean matched = true;
				for (int k = 0; k < rule.components.length; k++)
				{
					at = owner.nextUsed(lookup, sequence, at, 1);
					if (at < 0 || glyphId(sequence, at) != rule.components[k])
					{
						matched = false;
						break;
					}
					positions[k] = at;
				}
				if (matched)
				{
					sequence.getGlyphs().get_Item(index).setKey(new GlyphIndex(rule.ligatureGlyph));
					for (int k = positions.length - 1; k >= 0; k--)
					{
						sequence.getGlyphs().removeAt(positions[k]);
					}
					return index + 1;
				}
			}
			return -1;
		}
	}

	/**
	 * Context (type 5) and chained context (type 6) substitution in format 3: the glyphs before,
	 * at and after the position must be in the given coverages; then nested lookups are applied at
	 * positions of the input. Formats 1 and 2 are read as not matching.
	 */
	private static final class ContextSubst extends Subtable
	{
		private CoverageTable[] backtrack = new CoverageTable[0];
		private CoverageTable[] input = new CoverageTable[0];
		private CoverageTable[] lookahead = new CoverageTable[0];
		private int[] sequenceIndices = new int[0];
		private int[] lookupIndices = new int[0];
		private final boolean supported;

		ContextSubst(BinaryReader reader, long offset, int format, boolean chained)
		{
			supported = format == 3;
			if (!supported)
			{
				return;
			}
			if (chained)
			{
				backtrack = readCoverages(reader, offset, reader.readUInt16() & 0xFFFF);
				input = readCoverages(reader, offset, reader.readUInt16() & 0xFFFF);
				lookahead = readCoverages(reader, offset, reader.readUInt16() & 0xFFFF);
				readRecords(reader, reader.readUInt16() & 0xFFFF);
			}
			else
			{
				int glyphCount = reader.readUInt16() & 0xFFFF;
				int recordCount = reader.readUInt16() & 0xFFFF;
				input = readCoverages(reader, offset, glyphCount);
				readRecords(reader, recordCount);
			}
		}

		private static CoverageTable[] readCoverages(BinaryReader reader, long offset, int count)
		{
			long[] offsets = new long[count];
			for (int i = 0; i < count; i++)
			{
				offsets[i] = offset + (reader.readUInt16() & 0xFFFFL);
			}
			long position = reader.getPosition();
			CoverageTable[] result = new CoverageTable[count];
			for (int i = 0; i < count; i++)
			{
				result[i] = new CoverageTable(reader, offsets[i]);
			}
			reader.seek(position);
			return result;
		}

		private void readRecords(BinaryReader reader, int count)
		{
			sequenceIndices = new int[count];
			lookupIndices = new int[count];
			for (int i = 0; i < count; i++)
			{
				sequenceIndices[i] = reader.readUInt16() & 0xFFFF;
				lookupIndices[i] = reader.readUInt16() & 0xFFFF;
			}
		}

		@Override
		int apply(FeatureLookup owner, LookupRecord lookup, GlyphSequence sequence, int index, BinaryReader reader,
			int depth)
		{
			if (!supported || input.length == 0 || input[0].indexOf(glyphId(sequence, index)) < 0)
			{
				return -1;
			}
			ArrayList<Integer> positions = new ArrayList<Integer>();
			positions.add(Integer.valueOf(index));
			int at = index;
			for (int k = 1; k < input.length; k++)
			{
				at = owner.nextUsed(lookup, sequence, at, 1);
				if (at < 0 || input[k].indexOf(glyphId(sequence, at)) < 0)
				{
					return -1;
				}
				positions.add(Integer.valueOf(at));
			}
			int back = index;
			for (CoverageTable coverage : backtrack)
			{
				back = owner.nextUsed(lookup, sequence, back, -1);
				if (back < 0 || coverage.indexOf(glyphId(sequence, back)) < 0)
				{
					return -1;
				}
			}
			int ahead = at;
			for (CoverageTable coverage : lookahead)
			{
				ahead = owner.nextUsed(lookup, sequence, ahead, 1);
				if (ahead < 0 || coverage.indexOf(glyphId(sequence, ahead)) < 0)
				{
					return -1;
				}
			}

			int end = at + 1;
			if (depth >= MAX_NESTING)
			{
				return end;
			}
			GsubTable table = owner.font.getFontData().getGsubTable();
			for (int r = 0; r < sequenceIndices.length; r++)
			{
				if (sequenceIndices[r] >= positions.size())
				{
					continue;
				}
				int position = positions.get(sequenceIndices[r]).intValue();
				LookupRecord nested = owner.getLookup(table, lookupIndices[r], reader);
				int before = sequence.getSize();
				if (owner.applyAt(nested, sequence, position, reader, depth + 1) >= 0)
				{
					// Glyphs added or removed move the later input positions and the end.
					int change = sequence.getSize() - before;
					if (change != 0)
					{
						for (int k = 0; k < positions.size(); k++)
						{
							if (positions.get(k).intValue() > position)
							{
								positions.set(k, Integer.valueOf(positions.get(k).intValue() + change));
							}
						}
						end += change;
					}
				}
			}
			return end;
		}
	}
}
