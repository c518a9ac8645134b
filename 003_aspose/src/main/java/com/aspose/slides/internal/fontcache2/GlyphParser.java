/*
 * Reads TrueType glyph outlines through the loca offset table and the glyf table, and builds a
 * subset glyf/loca pair. Each public entry point first calls seekGlyphOffsets, which fills
 * glyphOffsets from the loca data; every other reader relies on that array. parseGlyph then runs
 * convertGlyphs, which copies glyph records and remaps component indices, and buildPointBuffer,
 * which encodes the collected start offsets as a new loca table. The load methods decode outlines
 * into Glyph objects instead, recursing through composite glyphs while glyphsInProgress prevents
 * cycles.
 */
package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.util.DataReader;
import com.aspose.slides.internal.util.IntKeyedList;
import com.aspose.slides.internal.util.IntList;
import com.aspose.slides.internal.util.StreamWriter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class GlyphParser
{
	/**
	 * Null until parseGlyph has run buildPointBuffer; holds the new loca table in the same short
	 * or long format as the source.
	 */
	public final MemoryStream getPointBuffer()
	{
		return pointBuffer;
	}
	public final MemoryStream getGlyphData()
	{
		return glyphData;
	}

	public final MemoryStream getGlyphIndexData()
	{
		return glyphIndexData;
	}
	private DataReader stream;
	private boolean shortOffsets;
	private int[] glyphOffsets;
	/**
	 * Start offsets in glyphData of each written glyph, plus a final end offset, so it has one
	 * more entry than there are glyphs.
	 */
	private IntList contourEnds;
	/**
	 * Glyph indices on the current recursion path; a composite that refers back to one of them is
	 * skipped, and a size of 1 marks the top-level glyph.
	 */
	private final Set<Integer> glyphsInProgress = new HashSet<Integer>();

	public GlyphParser(DataReader stream, boolean shortOffsets)
	{
		this.stream = stream;
		this.shortOffsets = shortOffsets;
	}

	/**
	 * Returns contourEnds count minus one, the number of glyphs written, which includes components
	 * added while remapping.
	 */
	public final int parseGlyph(GlyphLocation locaLocation, GlyphLocation glyfLocation, GlyphCollection glyphs,
	                            IntKeyedList indexMap)
	{
		seekGlyphOffsets(locaLocation);
		convertGlyphs(glyfLocation, glyphs, indexMap);
		buildPointBuffer();
		return contourEnds.getCount() - 1;
	}

	public final Dictionary<Integer, Glyph> loadGlyphsByIndex(GlyphLocation locaLocation, GlyphLocation glyfLocation,
	                                                          IntKeyedList indexMap, int glyphSize)
	{
		seekGlyphOffsets(locaLocation);
		Dictionary<Integer, Glyph> result = new Dictionary<Integer, Glyph>();
		// Inverted to new index to original index; each Glyph is keyed by its position i in that
		// map, not by its new index.
		indexMap = copyIndexMap(indexMap);
		for (int i = 0; i < indexMap.size(); i++)
		{
			Glyph glyph = new Glyph(glyphSize);
			readGlyph(ValueConverter.unbox(indexMap.getValueAt(i), int.class).intValue(), glyfLocation, glyph, 1, 1);
			result.set_Item(i, glyph);
		}
		return result;
	}

	public final Dictionary<Long, Glyph> loadGlyphsByCode(GlyphLocation locaLocation, GlyphLocation glyfLocation,
	                                                      List<Long> codes, int glyphSize)
	{
		Dictionary<Long, Glyph> result = new Dictionary<Long, Glyph>();
		seekGlyphOffsets(locaLocation);
		Iterator<Long> iterator = codes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Each code is used directly as a glyph index and also becomes the result key.
				long glyphIndex = ValueConverter.unbox(iterator.next(), long.class).longValue();
				Glyph glyph = new Glyph(glyphSize);
				readGlyph((int) glyphIndex, glyfLocation, glyph, 1, 1);
				result.set_Item(glyphIndex, glyph);
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable, even if reading throws.
			if (ValueConverter.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		return result;
	}

	private void readGlyph(int glyphIndex, GlyphLocation glyfLocation, Glyph result, float scaleX, float scaleY)
	{
		glyphsInProgress.add(glyphIndex);
		try
		{
			// Equal neighbouring offsets mean a zero-length glyph, so result is left untouched;
			// the last index has no neighbour and is always read.
			if (glyphIndex + 1 < glyphOffsets.length && glyphOffsets[glyphIndex + 1] == glyphOffsets[glyphIndex])
			{
				return;
			}
			stream.getStream().setPosition(glyfLocation.offset + glyphOffsets[glyphIndex]);
			// Peeks at the contour count and rewinds two bytes so that both readers start at the
			// glyph header.
			short contourCount = stream.readShort();
			stream.getStream().setPosition(stream.getStream().getPosition() - 2);
			if (contourCount < 0)
			{
				readCompositeGlyph(result, glyfLocation);
			}
			else
			{
				readSimpleGlyph(result, scaleX, scaleY);
			}
		}
		finally
		{
			glyphsInProgress.remove(glyphIndex);
		}
	}

	private void readCompositeGlyph(Glyph result, GlyphLocation glyfLocation)
	{
		stream.readShort(); //contourCount
		result.setXMin(stream.readShort());
		result.setYMin(stream.readShort());
		result.setXMax(stream.readShort());
		result.setYMax(stream.readShort());
		int flags;
		do
		{
			float scaleX = 1;
			float scaleY = 1;
			flags = stream.readUShort() & 0xFFFF;
			int glyphIndex = stream.readUShort() & 0xFFFF;
			int arg1, arg2;
			// Flag bit 0 selects 16-bit arguments; otherwise each argument is one byte,
			// sign-extended and masked to 16 bits so the sign test below still works.
			if ((flags & 1) != 0)
			{
				arg1 = stream.readUShort() & 0xFFFF;
				arg2 = stream.readUShort() & 0xFFFF;
			}
			else
			{
				arg1 = stream.readByte() & 0xFFFF;
				arg2 = (stream.readByte() & 0xFFFF);
			}
			// Bit 3 gives one uniform scale, bit 6 separate x and y scales, and bit 7 a 2x2 matrix
			// whose off-diagonal terms are read and dropped.
			if ((flags & (1 << 3)) != 0)
			{
				scaleX = readF2Dot14(); //scale
				scaleY = scaleX;
			}
			else if ((flags & (1 << 6)) != 0)
			{
				scaleX = readF2Dot14();
				scaleY = readF2Dot14();
			}
			else if ((flags & (1 << 7)) != 0)
			{
				scaleX = readF2Dot14(); //xScale
				readF2Dot14(); //scale01
				readF2Dot14(); //scale10
				scaleY = readF2Dot14(); //scaleY
			}

			// Saved because the recursive readGlyph moves the stream; it is restored below so the
			// next component record is read from the right place.
			long position = stream.getStream().getPosition();
			// The offset is applied only when bits 1 and 2 are both set.
			if ((flags & (1 << 1)) != 0 && (flags & (1 << 2)) != 0)
			{
				if ((arg2 & (MAX_SHORT + 1)) != 0)
				{
					// Converts the 16-bit value to a signed int, e.g. 0xFFFE becomes -(1 + 1) =
					// -2.
					arg2 = -((arg2 ^ 0xFFFF) + 1);
				}
				result.getOutline().addOffset((short) arg1, arg2);
			}


			if (glyphIndex < glyphOffsets.length && !glyphsInProgress.contains(glyphIndex))
			{
				readGlyph(glyphIndex, glyfLocation, result, scaleX, scaleY);
			}

			stream.getStream().setPosition(position);
		}
		while ((flags & (1 << 5)) != 0);

		if ((flags & (1 << 8)) != 0)
		{
			int instructionLength = stream.readUShort() & 0xFFFF;
			stream.readBytes(instructionLength);
		}
	}

	private void readSimpleGlyph(Glyph result, float scaleX, float scaleY)
	{
		short contourCount = stream.readShort();
		// Only the top-level glyph supplies the bounding box; component boxes are skipped so they
		// do not overwrite the composite's box.
		if (glyphsInProgress.size() == 1)
		{
			result.setXMin(stream.readShort());
			result.setYMin(stream.readShort());
			result.setXMax(stream.readShort());
			result.setYMax(stream.readShort());
		}
		else
		{
			stream.readBytes(8); //component bounding box
		}
		// The values are the index of the last point of each contour, not point counts.
		int[] pointsPerContour = new int[contourCount];
		for (int i = 0; i < contourCount; i++)
		{
			pointsPerContour[i] = stream.readUShort() & 0xFFFF;
		}

		int pointCount = 0;
		for (int i = 0; i < pointsPerContour.length; i++)
		{
			// Gives the highest end index plus one, e.g. ends [3, 7] give 4 and then 8 points.
			pointCount = 1 + (pointCount < pointsPerContour[i] ? pointsPerContour[i] : pointCount);
		}

		//skip instructions
		int instructionLength = stream.readUShort() & 0xFFFF;
		stream.readBytes(instructionLength);

		byte[] flags = new byte[pointCount];
		for (int i = 0; i < pointCount; i++)
		{
			byte flag = stream.readByte();
			flags[i] = flag;
			// Bit 3 means the next byte is a repeat count, and the same flag fills that many
			// following slots, advancing i.
			if (BinaryUtils.toBitArray(flags[i])[3])
			{
				int repeat = stream.readByte() & 0xFF;
				for (int j = 0; j < repeat; j++)
				{
					flags[++i] = flag;
				}
			}
		}


		int[] xPos = new int[pointCount];
		for (int i = 0; i < pointCount; i++)
		{
			boolean[] flag = BinaryUtils.toBitArray(flags[i]);
			if (flag[1])
			{
				// Bit 1 means a one-byte magnitude whose sign is taken from bit 4; without bit 1,
				// bit 4 means the value equals the still-zero array slot, so it is 0, and
				// otherwise a signed 16-bit value follows.
				xPos[i] = (stream.readByte() & 0xFF) * (flag[4] ? 1 : -1);
			}
			else
			{
				xPos[i] = (flag[4] ? xPos[i] : stream.readShort());
			}
		}

		int[] yPos = new int[pointCount];
		for (int i = 0; i < pointCount; i++)
		{
			boolean[] flag = BinaryUtils.toBitArray(flags[i]);
			if (flag[2])
			{
				yPos[i] = (stream.readByte() & 0xFF) * (flag[5] ? 1 : -1);
			}
			else
			{
				yPos[i] = (flag[5] ? yPos[i] : stream.readShort());
			}
		}

		int contourIndex = 0;
		for (int i = 0; i < pointCount; i++)
		{
			boolean[] flag = BinaryUtils.toBitArray(flags[i]);
			// A point closes a contour when its index equals the current contour's end index; flag
			// bit 0 is passed as the on-curve marker.
			boolean isEndPoint = pointsPerContour[contourIndex] == i;
			if (isEndPoint)
			{
				contourIndex++;
			}
			result.getOutline().addPoint(ValueConverter.castToInt(xPos[i] * scaleX, 13),
					ValueConverter.castToInt(yPos[i] * scaleY, 13), flag[0], isEndPoint);
		}
	}

	private final static int MAX_SHORT = 0x7FFF;

	private float readF2Dot14()
	{
		short data = stream.readShort();
		// The top two bits form the signed integer part and the low 14 bits the fraction, e.g.
		// 0x4000 gives 1.0 and 0xC000 gives -1.0.
		return (float) (data >> 14) + (data & 0x3FFF) / 16383.0f;
	}

	private void seekGlyphOffsets(GlyphLocation locaLocation)
	{
		stream.getStream().setPosition(locaLocation.offset);
		int n;
		if (shortOffsets)
		{
			// Short loca entries store offset divided by 2, so each entry is doubled; long entries
			// are 4-byte absolute offsets.
			n = locaLocation.length/2;
			glyphOffsets = new int[n];
			for (int i = 0; i < n; i++)
			{
				glyphOffsets[i] = (stream.readUShort() & 0xFFFF) * 2;
			}
		}
		else
		{
			n = locaLocation.length/4;
			glyphOffsets = new int[n];
			for (int i = 0; i < n; i++)
			{
				glyphOffsets[i] = stream.readInt();
			}
		}
	}

	private MemoryStream pointBuffer;

	private void buildPointBuffer()
	{
		pointBuffer = new MemoryStream();
		StreamWriter writer = new StreamWriter(pointBuffer);
		if (shortOffsets)
		{
			for (int i = 0; i < contourEnds.getCount(); i++)
			{
				// Halving is exact because convertGlyphs pads every glyph to an even length.
				writer.writeShort(contourEnds.getItem(i) / 2);
			}
		}
		else
		{
			for (int i = 0; i < contourEnds.getCount(); i++)
			{
				writer.writeInt(contourEnds.getItem(i));
			}
		}
	}

	private MemoryStream glyphData;
	private MemoryStream glyphIndexData;

	private void convertGlyphs(GlyphLocation glyfLocation, GlyphCollection glyphs, IntKeyedList indexMap)
	{

		// new glyph index -> original glyph index; grows while components are remapped
		IntKeyedList reverseMap = copyIndexMap(indexMap);

		contourEnds = new IntList();

		glyphData = new MemoryStream();
		StreamWriter glyphWriter = new StreamWriter(glyphData);

		glyphIndexData = new MemoryStream();
		StreamWriter indexWriter = new StreamWriter(glyphIndexData);

		// reverseMap can grow inside this loop when components are appended, so those components
		// are also copied in later passes.
		for (int i = 0; i < reverseMap.size(); i++)
		{
			// Recorded even for empty glyphs, so an empty glyph gets a start equal to the next
			// glyph's start.
			contourEnds.add((int) glyphWriter.getStream().getPosition());
			int glyphIndex = ValueConverter.unbox(reverseMap.getValueAt(i), int.class).intValue();
			stream.getStream().setPosition(glyfLocation.offset + glyphOffsets[glyphIndex]);
			// Needs the entry at glyphIndex + 1, so the index must be below the last loca entry.
			int glyphSize = glyphOffsets[glyphIndex + 1] - glyphOffsets[glyphIndex];
			if (glyphSize > 0)
			{
				short contourCount = stream.readShort();
				if (contourCount < 0)
				{
					glyphWriter.writeShort(contourCount);

					byte[] dimensions = stream.readBytes(8);
					glyphWriter.write(dimensions, 0, dimensions.length);

					int flags;
					do
					{
						flags = stream.readUShort() & 0xFFFF;
						glyphWriter.writeShort(flags);

						int oldIndex = stream.readUShort() & 0xFFFF;
						Object resultIndexObj = indexMap.getValue(oldIndex);
						int newIndex;
						if (resultIndexObj != null)
						{
							newIndex = ValueConverter.unbox(resultIndexObj, int.class).intValue();
						}
						else
						{
							// A component not yet in the subset gets the next index after the last
							// key, e.g. keys 0..4 give 5, and is added to both maps.
							newIndex = reverseMap.getKeyAt(reverseMap.size() - 1) + 1;
							indexMap.insertNew(oldIndex, newIndex);
							reverseMap.insertNew(newIndex, oldIndex);
						}

						// Argument and transform bytes are copied unchanged; only the glyph index
						// is rewritten.
						byte[] componentData = stream.readBytes(getComponentSize(flags));

						glyphWriter.writeShort(newIndex);
						glyphWriter.write(componentData, 0, componentData.length);
					}
					while ((flags & (1 << 5)) != 0);

					if ((flags & (1 << 8)) != 0)
					{
						int instructionLength = stream.readUShort() & 0xFFFF;
						byte[] instructions = stream.readBytes(instructionLength);

						glyphWriter.writeShort(instructionLength);
						glyphWriter.write(instructions, 0, instructions.length);
					}
				}
				else
				{
					// Simple glyphs are copied verbatim, so the stream is rewound to include the
					// contour count already read.
					stream.getStream().setPosition(stream.getStream().getPosition() - 2);
					byte[] data = stream.readBytes(glyphSize);
					glyphWriter.write(data, 0, data.length);
				}
				// Pads to an even length so the next start offset fits the halved short loca
				// format.
				if (BinaryUtils.isOdd(glyphWriter.getStream().getPosition()))
				{
					glyphWriter.writeByte((byte) 0);
				}
			}

			// Writes one entry into glyphIndexData for each glyph, in output order.
			glyphs.getGlyph(glyphIndex).getEntry().writeTo(indexWriter);
		}
		// The closing end offset lets the length of the last glyph be found from the difference.
		contourEnds.add((int) glyphWriter.getStream().getPosition());
	}

	/**
	 * Size of a component record after its flags and index, e.g. flags 0x0009 (word arguments plus
	 * one scale) give 4 + 2 = 6 bytes.
	 */
	private static int getComponentSize(int flags)
	{
		int componentSize;
		if ((flags & 1) != 0)
		{
			componentSize = 4;
		}
		else
		{
			componentSize = 2;
		}

		if ((flags & (1 << 3)) != 0)
		{
			componentSize += 2;
		}
		else if ((flags & (1 << 6)) != 0)
		{
			componentSize += 4;
		}
		else if ((flags & (1 << 7)) != 0)
		{
			componentSize += 8;
		}
		return componentSize;
	}

	/**
	 * Swaps keys and values, e.g. {10 to 0, 12 to 1} becomes {0 to 10, 1 to 12}.
	 */
	private static IntKeyedList copyIndexMap(IntKeyedList source)
	{
		IntKeyedList result = new IntKeyedList();
		for (int i = 0; i < source.size(); i++)
		{
			int key = source.getKeyAt(i);
			result.insertNew(ValueConverter.unbox(source.getValueAt(i), int.class).intValue(), key);
		}
		return result;
	}
}
