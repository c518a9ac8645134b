/*
 * Turns one GPOS pair adjustment subtable into a GlyphMap of kerning pairs. parse reads the header
 * first. It then reads either the pair sets (format 1) or the class-pair value matrix (format 2),
 * then the coverage table and, for format 2, both class definitions. Each read seeks the shared
 * TableReader's stream to the absolute position of subtable start plus table offset. Pairs whose
 * two adjustments are both empty are dropped, and for a repeated pair the first one added is kept.
 * getOffsetInfo returns the result only after parse has run, and the reader's stream is left
 * wherever the last read ended.
 */
package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.util.TableReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads one GPOS pair adjustment subtable (lookup type 2, format 1 or 2) into the kerning pairs
 * it defines. The subtable lies at the given offset from the given start; in format 2 the second
 * glyphs are those the second class definition lists.
 */
public class OffsetInfo
{
	private final TableReader reader;
	private final long subtableStart;
	private final long offset;
	private final GlyphMap pairs = new GlyphMap();

	public OffsetInfo(TableReader reader, long subtableStart, long offset)
	{
		this.reader = reader;
		this.subtableStart = subtableStart;
		this.offset = offset;
	}

	/**
	 * Reads the subtable; an unknown format gives no pairs.
	 */
	public final void parse()
	{
		// Every offset inside the subtable counts from this start: subtableStart 1000 and offset
		// 40 put the coverage table at 1040 plus coverageOffset.
		long start = subtableStart + offset;
		reader.getStream().setPosition(start);
		int format = reader.readUInt16();
		int coverageOffset = reader.readUInt16();
		int valueFormat1 = reader.readUInt16();
		int valueFormat2 = reader.readUInt16();

		if (format == 1)
		{
			int pairSetCount = reader.readUInt16();
			// The pair set offsets are read now, while the stream still sits right after the
			// header, because readCoverage seeks the stream elsewhere.
			int[] pairSetOffsets = new int[pairSetCount];
			for (int i = 0; i < pairSetCount; i++)
			{
				pairSetOffsets[i] = reader.readUInt16();
			}

			int[] firstGlyphs = readCoverage(reader, start + coverageOffset);
			// Pair set i belongs to the glyph at coverage index i, so any surplus pair sets or
			// covered glyphs without a pair set are skipped.
			for (int i = 0; i < pairSetCount && i < firstGlyphs.length; i++)
			{
				reader.getStream().setPosition(start + pairSetOffsets[i]);
				int pairValueCount = reader.readUInt16();
				for (int j = 0; j < pairValueCount; j++)
				{
					int secondGlyph = reader.readUInt16();
					EncryptedSummary first = EncryptedSummary.read(reader, valueFormat1);
					EncryptedSummary second = EncryptedSummary.read(reader, valueFormat2);
					addPair(firstGlyphs[i], secondGlyph, first, second);
				}
			}
		}
		else if (format == 2)
		{
			int classDef1Offset = reader.readUInt16();
			int classDef2Offset = reader.readUInt16();
			int class1Count = reader.readUInt16();
			int class2Count = reader.readUInt16();

			// The class1Count by class2Count value records follow the header directly, so they
			// must be read before readCoverage and readClassDef move the stream. firsts[c1][c2]
			// and seconds[c1][c2] hold the adjustments for first class c1 against second class c2.
			EncryptedSummary[][] firsts = new EncryptedSummary[class1Count][class2Count];
			EncryptedSummary[][] seconds = new EncryptedSummary[class1Count][class2Count];
			for (int i = 0; i < class1Count; i++)
			{
				for (int j = 0; j < class2Count; j++)
				{
					firsts[i][j] = EncryptedSummary.read(reader, valueFormat1);
					seconds[i][j] = EncryptedSummary.read(reader, valueFormat2);
				}
			}

			int[] firstGlyphs = readCoverage(reader, start + coverageOffset);
			Map<Integer, Integer> classes1 = readClassDef(reader, start + classDef1Offset);
			Map<Integer, Integer> classes2 = readClassDef(reader, start + classDef2Offset);
			for (int firstGlyph : firstGlyphs)
			{
				// A covered glyph that the first class definition does not list is in class 0.
				Integer class1 = classes1.get(firstGlyph);
				int c1 = class1 == null ? 0 : class1;
				// A class at or past the count has no value record, so that glyph gives no pairs.
				if (c1 >= class1Count)
				{
					continue;
				}
				for (Map.Entry<Integer, Integer> second : classes2.entrySet())
				{
					int c2 = second.getValue();
					if (c2 < class2Count)
					{
						addPair(firstGlyph, second.getKey(), firsts[c1][c2], seconds[c1][c2]);
					}
				}
			}
		}
	}

	/**
	 * The pairs read by parse.
	 */
	public final GlyphMap getOffsetInfo()
	{
		return pairs;
	}

	private void addPair(int firstGlyph, int secondGlyph, EncryptedSummary first, EncryptedSummary second)
	{
		// A pair that moves neither glyph adds nothing to kerning.
		if (first.isEmpty() && second.isEmpty())
		{
			return;
		}
		pairs.addEntry(firstGlyph, new GlyphRef(secondGlyph, first, second));
	}

	/**
	 * Reads an OpenType coverage table: the covered glyph indices in coverage index order.
	 */
	static int[] readCoverage(TableReader reader, long position)
	{
		reader.getStream().setPosition(position);
		int format = reader.readUInt16();
		ArrayList<Integer> glyphs = new ArrayList<Integer>();
		if (format == 1)
		{
			int glyphCount = reader.readUInt16();
			for (int i = 0; i < glyphCount; i++)
			{
				glyphs.add(reader.readUInt16());
			}
		}
		else if (format == 2)
		{
			int rangeCount = reader.readUInt16();
			for (int i = 0; i < rangeCount; i++)
			{
				int startGlyph = reader.readUInt16();
				int endGlyph = reader.readUInt16();
				int startCoverageIndex = reader.readUInt16();
				// Each glyph of a range takes coverage index startCoverageIndex plus its distance
				// from startGlyph; range 10..12 at index 0 fills slots 0, 1, 2 with 10, 11, 12.
				// Slots that no range reaches stay 0, and an unknown format returns an empty
				// array.
				for (int glyph = startGlyph; glyph <= endGlyph; glyph++)
				{
					int index = startCoverageIndex + glyph - startGlyph;
					while (glyphs.size() <= index)
					{
						glyphs.add(0);
					}
					glyphs.set(index, glyph);
				}
			}
		}

		int[] result = new int[glyphs.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = glyphs.get(i);
		}
		return result;
	}

	/**
	 * Reads an OpenType class definition table: the class of each glyph it lists.
	 */
	static Map<Integer, Integer> readClassDef(TableReader reader, long position)
	{
		HashMap<Integer, Integer> classes = new HashMap<Integer, Integer>();
		reader.getStream().setPosition(position);
		int format = reader.readUInt16();
		if (format == 1)
		{
			int startGlyph = reader.readUInt16();
			int glyphCount = reader.readUInt16();
			for (int i = 0; i < glyphCount; i++)
			{
				// Format 1 gives classes for a run of consecutive glyphs: start 5 with three
				// values covers glyphs 5, 6 and 7.
				classes.put(startGlyph + i, reader.readUInt16());
			}
		}
		else if (format == 2)
		{
			int rangeCount = reader.readUInt16();
			for (int i = 0; i < rangeCount; i++)
			{
				int startGlyph = reader.readUInt16();
				int endGlyph = reader.readUInt16();
				int glyphClass = reader.readUInt16();
				for (int glyph = startGlyph; glyph <= endGlyph; glyph++)
				{
					// A glyph listed in several ranges keeps the class of the last one, and an
					// unknown format gives an empty map.
					classes.put(glyph, glyphClass);
				}
			}
		}
		return classes;
	}
}
