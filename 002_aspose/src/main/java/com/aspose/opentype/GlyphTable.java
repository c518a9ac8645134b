/*
 * Decodes glyph outlines packed in three separate byte streams (glyph records, push values and
 * instruction bytes) and re-serializes them as 4-byte-aligned glyph records, together with a loca
 * offset table and font-wide bounds and metrics. The constructor wraps each array in a ByteReader.
 * readGlyphs then calls readGlyphList, whose per-glyph readers advance the three readers in step,
 * so glyphs must be decoded in order. After decoding, the padded sizes decide between short and
 * long loca offsets. buildGlyphInfo then serializes the glyphs, builds loca, and folds each
 * glyph's bounds together with its HmtxTable bearings and advance.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.ArrayCopy;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.System.ObjectHelper;

class GlyphTable
{
	/**
	 * Escape bytes that ReadCount and readShortValue recognise when a count or value is stored in
	 * variable-length form; the alias constants below share these byte values.
	 */
	private static final byte WORD_ESCAPE = (byte)0xFD;

	private static final byte ESCAPE_PLUS_253 = (byte)0xFF;
	private static final byte ESCAPE_PLUS_506 = (byte)0xFE;

	private static final byte WORD_ESCAPE_ALT = (byte)0xFD;
	private static final byte NEGATED_ESCAPE = (byte)0xFA;
	private static final byte NEGATED_ESCAPE_ALT = (byte)0xFA;

	/**
	 * Markers seen at the head of a push-stream entry; readPushValues expands them into three or
	 * five values that reuse the value pushed two places earlier.
	 */
	private static final byte REPEAT_ESCAPE = (byte)0xFB;
	private static final byte DOUBLE_REPEAT_ESCAPE = (byte)0xFC;

	private static class SimpleFlags
	{
		public static final int ON_CURVE = 0x01;
		public static final int X_SHORT = 0x02;
		public static final int Y_SHORT = 0x04;
		public static final int REPEAT = 0x08;
		public static final int X_SAME = 0x10;
		public static final int Y_SAME = 0x20;
	}

	/**
	 * Component-record flag masks; readSimpleGlyph tests X_AND_Y_SCALE and TWO_BY_TWO by name and
	 * tests 0x01, 0x20 and 0x100 by literal value.
	 */
	private static class CompositeFlags
	{
		public static final int ARG_WORDS = 0x01;
		public static final int WE_HAVE_SCALE = 0x08;
		public static final int MORE_COMPONENTS = 0x20;
		public static final int X_AND_Y_SCALE = 0x40;
		public static final int TWO_BY_TWO = 0x80;
		public static final int HAS_INSTRUCTIONS = 0x100;
	}

	/**
	 * Mutable pair of 16-bit coordinates; equality compares both coordinates, and the clone
	 * methods return a fresh Point, so later changes to one copy leave the other untouched.
	 */
	private static class Point extends Struct
	{
		public short xCoord;
		public short yCoord;

		public Point()
		{
		}

		public Point(short xCoord, short yCoord)
		{
			this.xCoord = xCoord;
			this.yCoord = yCoord;
		}
		
		/**
		 * Copies points information to target Point structure.
		 * @param target
		 */
		public void copyTo(Point target)
		{
			target.xCoord = this.xCoord;
			target.yCoord = this.yCoord;
		}
		
		/**
		 * Creates a Point that is a clone of this Point.
		 */
		public Point deepClone()
		{
			Point copy = new Point();
			copyTo(copy);
			return copy;
		}

		@Override
		public Object clone()
		{
			return this.deepClone();
		}

		private boolean sameCoords(Point point)
		{
			return point.xCoord == this.xCoord && point.yCoord == this.yCoord;
		}

		/**
		 * Null gives false, the same reference gives true, and any non-Point gives false;
		 * otherwise both coordinates must match.
		 */
		@Override
		public boolean equals(Object obj)
		{
			if (ObjectHelper.referenceEquals(null, obj))
			{
				return false;
			}
			if (ObjectHelper.referenceEquals(this, obj))
				return true;
			if (!(obj instanceof Point))
				return false;

			return this.sameCoords(((Point)obj));
		}


		/**
		 * Throws if lPoint is null, since it calls equals on it.
		 */
		public static boolean equal(final Point lPoint, final Point rPoint)
		{
			return lPoint.equals(rPoint);
		}

		@Override
		public Object Clone()
		{
			return this.deepClone();
		}

		@Override
		public void CloneTo(Object target)
		{
			copyTo((Point)target);
		}
	}


	/**
	 * Common fields of one decoded glyph; size() must equal the number of bytes write() emits,
	 * because serializeGlyphs sizes its buffer and padding from size().
	 */
	private abstract static class GlyphBase
	{
		public short numberOfContours;
		public short xMin;
		public short yMin;
		public short xMax;
		public short yMax;
		public byte [] glyphBytes;
		/**
		 * Starts as a shared zero-length array, so size() and the writers work when a glyph has no
		 * instructions; readInstructions replaces it.
		 */
		public byte [] instructions = EMPTY_BYTES;

		public final static int HEADER_SIZE = 10;

		private static byte [] EMPTY_BYTES = new byte[0];

		/**
		 * A 10-byte header, the raw glyph bytes, a 2-byte instruction length and the instructions,
		 * matching SimpleGlyph.write. Example: 16 record bytes and 5 instruction bytes give 10 +
		 * 16 + 2 + 5 = 33.
		 */
		public int size()
		{
			return HEADER_SIZE + Array.box(glyphBytes).getLength() + 2 + Array.box(instructions).getLength();
		}

		protected GlyphBase()
		{
		}

		public abstract void write(ByteWriter writer);
	}

	

	/**
	 * Glyph decoded point by point: per-contour end values, one flag byte per point, and one x and
	 * one y delta per point.
	 */
	private static class ComplexGlyph extends GlyphBase
	{
		/**
		 * Cumulative values built in readComplexGlyph; each is written as an unsigned 16-bit
		 * value.
		 */
		public int[] endPoints;
		public short[] xDeltas;
		public short[] yDeltas;

		/**
		 * Zero for a glyph with no contours, so it takes no space in the output and gives an empty
		 * loca span. Otherwise 10 + 2 per end value + 2 + instructions + 1 per flag + 2 per x
		 * delta + 2 per y delta; with 1 contour, 4 points and no instructions that is 10 + 2 + 2 +
		 * 4 + 8 + 8 = 34.
		 */
		@Override
		public int size()
		{
			return numberOfContours > 0 ? 
				HEADER_SIZE + Array.box(endPoints).getLength() * 2 + 2 + Array.box(instructions).getLength() + Array.box(glyphBytes).getLength() + Array.box(xDeltas).getLength() * 2 + Array.box(yDeltas).getLength() * 2 : 
				0;
		}

		/**
		 * Writes the header, end values, instruction length, instructions, flags, x deltas and y
		 * deltas, in that order; the byte count must stay equal to size().
		 */
		@Override
		public void write(ByteWriter writer)
		{
			// Nothing is written when there are no contours, matching a size() of zero.
			if (numberOfContours > 0)
			{
				writer.writeShort(numberOfContours);

				writer.writeShort(xMin);
				writer.writeShort(yMin);
				writer.writeShort(xMax);
				writer.writeShort(yMax);

				for (int i = 0; i < Array.box(endPoints).getLength(); i++)
				{
					writer.writeUShort(endPoints[i]);
				}

				writer.writeUShort(Array.box(instructions).getLength());

				for (int i = 0; i < Array.box(instructions).getLength(); i++)
				{
					writer.writeByte(instructions[i]);
				}

				for (int i = 0; i < Array.box(glyphBytes).getLength(); i++)
				{
					writer.writeByte(glyphBytes[i]);
				}

				for (int i = 0; i < Array.box(xDeltas).getLength(); i++)
				{
					writer.writeShort(xDeltas[i]);
				}

				for (int i = 0; i < Array.box(yDeltas).getLength(); i++)
				{
					writer.writeShort(yDeltas[i]);
				}
			}
		}
	}

	/**
	 * Glyph kept as its raw component-record bytes copied from the glyph stream; the constructor
	 * marks it with a contour count of -1.
	 */
	private static class SimpleGlyph extends GlyphBase
	{
		public SimpleGlyph()
		{
			numberOfContours = -1;
		}

		/**
		 * Number of component records walked by readSimpleGlyph.
		 */
		public int contourCount;

		/**
		 * Unlike ComplexGlyph.write, the raw record bytes come before the instruction length and
		 * instructions, and the 2-byte length is written even when it is zero, since size() counts
		 * it.
		 */
		@Override
		public void write(ByteWriter writer)
		{
			writer.writeShort(numberOfContours);

			writer.writeShort(xMin);
			writer.writeShort(yMin);
			writer.writeShort(xMax);
			writer.writeShort(yMax);

			for (int i = 0; i < Array.box(glyphBytes).getLength(); i++)
			{
				writer.writeByte(glyphBytes[i]);
			}

			writer.writeUShort(Array.box(instructions).getLength());

			for (int i = 0; i < Array.box(instructions).getLength(); i++)
			{
				writer.writeByte(instructions[i]);
			}
		}
	}

	/**
	 * Result of readGlyphs: serialized glyph bytes, loca bytes with their offset width, and values
	 * gathered across all glyphs.
	 */
	static class GlyphInfo
	{
		public byte [] glyphData;
		public boolean longOffsets;
		public byte [] locaData;

		public short maxX;
		public short maxY;
		public short minX;
		public short minY;

		/**
		 * Largest instruction byte count of any glyph, including encoded push bytes.
		 */
		public int maxInstructionLength;
		/**
		 * Taken from the last SimpleGlyph seen in glyph order, not accumulated.
		 */
		public int contourCount;

		/**
		 * Minimum left and right side bearings, the largest advance, and the largest left bearing
		 * plus glyph width, all filled by buildGlyphInfo.
		 */
		public short minLeftSideBearing;
		public short minRightSideBearing;
		public int maxAdvanceWidth;
		public short maxRightSideBearing;
	}

	/**
	 * Source arrays; readPushValues also reads pushData directly to peek one byte without moving
	 * pushStream.
	 */
	private byte [] glyphData;
	private byte [] pushData;
	private byte [] instructionData;

	/**
	 * Readers whose positions carry over from glyph to glyph; readGlyphList rewinds all three to 0
	 * once every glyph is read.
	 */
	private ByteReader glyphStream;
	private ByteReader pushStream;
	private ByteReader instructionStream;

	public GlyphTable(byte [] glyphData, byte [] pushData, byte [] instructionData)
	{
		this.glyphData = glyphData;
		this.pushData = pushData;
		this.instructionData = instructionData;

		this.glyphStream = new ByteReader(glyphData);
		this.pushStream = new ByteReader(pushData);
		this.instructionStream = new ByteReader(instructionData);
	}

	/**
	 * Short loca entries hold offset/2 in 16 bits, so any glyph start above 131070 forces long
	 * offsets. A start of 131072 gives 65536 > 65535. Each glyph's end, including the final total
	 * length, is tested after its padded size is added.
	 */
	public GlyphInfo readGlyphs(int glyphCount, HmtxTable hmtxTable)
	{
		// Decoding must finish first, since the offsets depend on every glyph's size.
		GlyphBase[] glyphs = readGlyphList(glyphCount);

		boolean longOffsets = false;
		// Held in a long so the running sum cannot wrap before the threshold test.
		long glyphOffset = 0;

		for (int i = 0; i < glyphCount; i++)
		{
			// Rounds each size up to a multiple of 4 (for example, 33 becomes 36), matching the
			// padding serializeGlyphs leaves.
			glyphOffset += ((long)((glyphs[i].size() + 4 - 1) & ~(4 - 1)) & 0xFFFFFFFFL);

			// Stops at the first glyph whose end crosses the limit, since later glyphs can only
			// add to the total.
			if ((glyphOffset & 0xFFFFFFFFL) / 2 > 65535L)
			{
				longOffsets = true;
				break;
			}
		}

		return buildGlyphInfo(glyphs, longOffsets, hmtxTable);
	}

	/**
	 * Precondition: glyphs holds at least one glyph, since index 0 seeds every aggregate, and
	 * hmtxTable indices match glyph indices.
	 */
	private GlyphInfo buildGlyphInfo(GlyphBase[] glyphs, boolean longOffsets, HmtxTable hmtxTable)
	{
		GlyphBase firstGlyph = glyphs[0];

		GlyphInfo glyphInfo = new GlyphInfo();
		glyphInfo.glyphData = serializeGlyphs(glyphs);
		glyphInfo.longOffsets = longOffsets;
		glyphInfo.locaData = buildLocaTable(longOffsets, glyphs);

		glyphInfo.maxX = firstGlyph.xMax;
		glyphInfo.maxY = firstGlyph.yMax;
		glyphInfo.minX = firstGlyph.xMin;
		glyphInfo.minY = firstGlyph.yMin;
		// Seeded from glyph 0 and raised by later glyphs; the comparison masks the current value
		// to 16 bits.
		glyphInfo.maxInstructionLength = Array.box(firstGlyph.instructions).getLength();

		if (firstGlyph instanceof SimpleGlyph)
		{ glyphInfo.contourCount = ((SimpleGlyph)firstGlyph).contourCount; }

		short firstLeftSideBearing = hmtxTable.getLeftSideBearing(0);
		int firstAdvanceWidth = hmtxTable.getAdvanceWidth(0);

		// The right bearing is the advance minus the left bearing minus the width. Example:
		// advance 600, left bearing 50, xMin 20 and xMax 420 give 600 - 50 - 400 = 150, and a
		// right extent of 50 + 400 = 450.
		short firstRightSideBearing = (short)(((firstAdvanceWidth) & 0xFFFF) - firstLeftSideBearing - (firstGlyph.xMax - firstGlyph.xMin));
		short firstRightSide = (short)(firstLeftSideBearing + (firstGlyph.xMax - firstGlyph.xMin));

		glyphInfo.minLeftSideBearing = firstLeftSideBearing;
		glyphInfo.maxAdvanceWidth = firstAdvanceWidth;
		glyphInfo.minRightSideBearing = firstRightSideBearing;
		glyphInfo.maxRightSideBearing = firstRightSide;

		// Starts at 1 because glyph 0 already seeded every field; each later glyph can only widen
		// the bounds or extremes.
		for (int i = 1; i < Array.box(glyphs).getLength(); i++)
		{
			GlyphBase glyph = glyphs[i];

			if (glyph.xMax > glyphInfo.maxX)
				glyphInfo.maxX = glyph.xMax;

			if (glyph.yMax > glyphInfo.maxY)
				glyphInfo.maxY = glyph.yMax;

			if (glyph.xMin < glyphInfo.minX)
				glyphInfo.minX = glyph.xMin;

			if (glyph.yMin < glyphInfo.minY)
				glyphInfo.minY = glyph.yMin;

			if ((glyphInfo.maxInstructionLength & 0xFFFF) < Array.box(glyph.instructions).getLength())
				glyphInfo.maxInstructionLength = Array.box(glyph.instructions).getLength();


			if (glyph instanceof SimpleGlyph)
				glyphInfo.contourCount = ((SimpleGlyph)glyph).contourCount;

			short leftSideBearing = hmtxTable.getLeftSideBearing(i);
			int advanceWidth = hmtxTable.getAdvanceWidth(i);

			short rightSideBearing = (short)(((advanceWidth) & 0xFFFF)- leftSideBearing - (glyph.xMax - glyph.xMin));
			short rightSide = (short)(leftSideBearing + (glyph.xMax - glyph.xMin));

			if (leftSideBearing < glyphInfo.minLeftSideBearing)
				glyphInfo.minLeftSideBearing = leftSideBearing;

			if (rightSideBearing < glyphInfo.minRightSideBearing)
				glyphInfo.minRightSideBearing = rightSideBearing;

			// Advance widths are compared as unsigned 16-bit values.
			if ((advanceWidth & 0xFFFF) > (glyphInfo.maxAdvanceWidth & 0xFFFF))
				glyphInfo.maxAdvanceWidth = advanceWidth;

			if (rightSide > glyphInfo.maxRightSideBearing)
				glyphInfo.maxRightSideBearing = rightSide;
		}

		return glyphInfo;
	}

	/**
	 * Works in two passes: the first sums padded sizes to allocate the buffer exactly, and the
	 * second writes each glyph and skips its padding.
	 */
	private byte[] serializeGlyphs(GlyphBase[] glyphs)
	{
		int length = 0;
		for (GlyphBase g : glyphs)
		{
			length += (g.size() + 4 - 1) & ~(4 - 1);
		}

		byte [] buffer = new byte[length];
		ByteWriter writer = new ByteWriter(buffer);

		for (GlyphBase glyph : glyphs)
		{
			glyph.write(writer);

			// Pad bytes are skipped rather than written, so they keep the zero the new array was
			// created with. Example: size 34 pads to 36, so the writer moves on 2 bytes.
			int padLen = (((glyph.size() + 4 - 1) & ~(4 - 1)) - (glyph.size()));
			writer.seek(writer.position() + padLen);
		}

		return buffer;
	}

	/**
	 * Writes glyphCount + 1 entries: the start of each glyph and, last, the total length. It uses
	 * the same padded sizes as serializeGlyphs, so the entries line up with the serialized data.
	 */
	private byte[] buildLocaTable(boolean longOffsets, GlyphBase[] glyphs)
	{
		// 4 bytes per entry for long offsets, 2 for short.
		byte [] buffer = new byte[(Array.box(glyphs).getLength() + 1) * (longOffsets ? 4 : 2)];
		ByteWriter writer = new ByteWriter(buffer);

		long offset = 0;
		for (int i = 0; i <= Array.box(glyphs).getLength(); i++)
		{
			if (longOffsets)
			{
				writer.writeUInt32(offset);
			}
			else
			{
				// Short entries store half the offset. Example: padded sizes 12 and 20 give
				// offsets 0, 12 and 32, and short entries 0, 6 and 16. Padding to 4 keeps every
				// offset even, so halving loses nothing.
				writer.writeUShort((int)((offset & 0xFFFFFFFFL) / 2));
			}

			// Nothing is added after the final entry; the guard keeps the index in range.
			offset += ((i < Array.box(glyphs).getLength()) ? ((long)(((glyphs[i].size() + 4 - 1) & ~(4 - 1))) & 0xFFFFFFFFL) : 0);
		}

		return buffer;
	}

	/**
	 * Each glyph starts with a contour count read from the glyph stream: a negative value selects
	 * readSimpleGlyph, and any other value selects readComplexGlyph.
	 */
	private GlyphBase[] readGlyphList(int glyphCount)
	{
		GlyphBase[] glyphs = new GlyphBase[glyphCount];

		for (int i = 0; i < glyphCount; i++)
		{
			short numberOfContours = glyphStream.readByte();
			glyphs[i] = (numberOfContours < 0) ?
				readSimpleGlyph():
				readComplexGlyph(numberOfContours);
		}

		// Each stream must be consumed exactly; leftover bytes in any of the three throw
		// ImageOutputException.
		if (glyphStream.position() != glyphStream.length())
		{
			throw new ImageOutputException("Invalid length of glyph data array");
		}

		if (pushStream.position() != pushStream.length())
		{
			throw new ImageOutputException("Invalid length of glyph push data array");
		}

		if (instructionStream.position() != instructionStream.length())
		{
			throw new ImageOutputException("Invalid length of glyph instructions array");
		}

		// Rewinding leaves all three readers at the start, ready for another pass over the same
		// data.
		glyphStream.seek(0);
		pushStream.seek(0);
		instructionStream.seek(0);

		return glyphs;
	}

	/**
	 * Reads four bounding values, then walks chained component records until one lacks bit 0x20,
	 * and copies the walked bytes unchanged into glyphBytes.
	 */
	private SimpleGlyph readSimpleGlyph()
	{
		SimpleGlyph g = new SimpleGlyph();

		g.xMin = glyphStream.readByte();
		g.yMin = glyphStream.readByte();
		g.xMax = glyphStream.readByte();
		g.yMax = glyphStream.readByte();

		int glyphBytesStart = glyphStream.position();

		int flags;

		// skip the component records to find where this glyph's data ends
		do
		{
			g.contourCount++;

			// Each record is a 2-byte flag word and a 2-byte field, then 4 bytes of arguments if
			// bit 0x01 is set (else 2). After that, the first of bits 0x08, 0x40 or 0x80 that is
			// set adds 2, 4 or 8 more bytes.
			flags = glyphStream.readUShort();

			glyphStream.seek(glyphStream.position() + 2);

			if ((flags & 1) == 1)
			{
				glyphStream.seek(glyphStream.position() + 4);
			}
			else
			{
				glyphStream.seek(glyphStream.position() + 2);
			}

			if ((flags & SimpleFlags.REPEAT) == SimpleFlags.REPEAT)
			{
				glyphStream.seek(glyphStream.position() + 2);
			}
			else
			if ((flags & CompositeFlags.X_AND_Y_SCALE) == CompositeFlags.X_AND_Y_SCALE)
			{
				glyphStream.seek(glyphStream.position() + 4);
			}
			else
			if ((flags & CompositeFlags.TWO_BY_TWO) == CompositeFlags.TWO_BY_TWO)
			{
				glyphStream.seek(glyphStream.position() + 8);
			}

		} while ((flags&32) == 32);

		// The size is the distance walked since the bounds. Example: a single record with flags
		// 0x0001 spans 2 + 2 + 4 = 8 bytes.
		g.glyphBytes = new byte[glyphStream.position() - glyphBytesStart];

		ArrayCopy.copy(Array.box(glyphData), glyphBytesStart, Array.box(g.glyphBytes), 0, Array.box(g.glyphBytes).getLength());

		// Only the flags of the last record decide whether instructions follow.
		if ((flags & 0x100) == 0x100)
		{ // WE_HAVE_INSTRUCTIONS
			readInstructions(g);
		}

		return g;
	}

	/**
	 * Points are decoded as deltas starting at (0, 0); the running position gives the bounds
	 * unless an explicit box came with the glyph.
	 */
	private ComplexGlyph readComplexGlyph(short numberOfContours)
	{
		// Starts at the extremes so the first decoded point replaces them.
		Point minP = new Point();
		minP.xCoord = Short.MAX_VALUE;
		minP.yCoord = Short.MAX_VALUE;

		Point maxP = new Point();
		maxP.xCoord = Short.MIN_VALUE;
		maxP.yCoord = Short.MIN_VALUE;

		boolean haveBounds = false;
		// The value 0x7FFF marks that the real contour count and an explicit bounding box follow
		// in the glyph stream; those bounds are then kept as read.
		if (numberOfContours == 0x7FFF)
		{
			numberOfContours = glyphStream.readByte();

			minP.xCoord = glyphStream.readByte();
			minP.yCoord = glyphStream.readByte();

			maxP.xCoord = glyphStream.readByte();
			maxP.yCoord = glyphStream.readByte();

			haveBounds = true;
		}

		ComplexGlyph g = new ComplexGlyph();

		g.numberOfContours = numberOfContours;

		g.endPoints = new int[numberOfContours];

		int count = 0;
		for (int i = 0; i < numberOfContours; i++)
		{
			// Each end value is the previous one plus a count from ReadCount, held to 16 bits.
			// Example: counts 3 and 4 give end values 3 and 7.
			count = (count & 0xFFFF) + (ReadCount(glyphStream) & 0xFFFF);
			g.endPoints[i] = count;
		}

		// The point total is the last end value plus one; with counts 3 and 4 that is 8. With no
		// contours and no counts it stays 0, so no flags or coordinates are read.
		if ((count&0xFFFF) > 0 || numberOfContours > 0)
		{
			count++;
		}

		g.glyphBytes = new byte[(count&0xFFFF)];
		g.xDeltas = new short[(count&0xFFFF)];
		g.yDeltas = new short[(count&0xFFFF)];

		// All flag bytes of the glyph are read first; its coordinate bytes follow them in the
		// glyph stream.
		byte[] rawFlags = new byte[(count & 0xFFFF)];

		for (int i = 0; i < (count & 0xFFFF); i++)
		{
			rawFlags[i] = glyphStream.readRawByte();
		}

		Point currentPoint = new Point();
		for (int i = 0; i < (count & 0xFFFF); i++)
		{
			byte [] flag = {0};
			// Decoding a flag consumes its coordinate bytes from the glyph stream and returns the
			// point's flag through the one-element array.
			Point point = decodeCoordinates(rawFlags[i], flag).deepClone();

			g.glyphBytes[i] = flag[0];
			g.xDeltas[i] = point.xCoord;
			g.yDeltas[i] = point.yCoord;

			// The sums are shorts, so each addition wraps at 16 bits.
			currentPoint.xCoord += point.xCoord;
			currentPoint.yCoord += point.yCoord;

			if (!haveBounds)
			{
				if (minP.xCoord > currentPoint.xCoord)
				{
					minP.xCoord = currentPoint.xCoord;
				}

				if (minP.yCoord > currentPoint.yCoord)
				{
					minP.yCoord = currentPoint.yCoord;
				}

				if (maxP.xCoord < currentPoint.xCoord)
				{
					maxP.xCoord = currentPoint.xCoord;
				}

				if (maxP.yCoord < currentPoint.yCoord)
				{
					maxP.yCoord = currentPoint.yCoord;
				}
			}
		}

		g.xMin = minP.xCoord;
		g.yMin = minP.yCoord;

		g.xMax = maxP.xCoord;
		g.yMax = maxP.yCoord;

		// Instructions are read only for glyphs with at least one contour, so an empty glyph
		// consumes nothing further.
		if (numberOfContours > 0)
		{
			readInstructions(g);
		}

		return g;
	}

	/**
	 * Reads two counts from the glyph stream: the number of push values and the number of
	 * instruction bytes. It then builds the glyph's instructions as encoded push instructions
	 * followed by the raw bytes taken from the instruction stream.
	 */
	private void readInstructions(GlyphBase g)
	{
		int pushSize = ReadCount(glyphStream);
		int instrSize = ReadCount(glyphStream);

		byte [] pushInstrBuff;

		if ((pushSize&0xFFFF) > 0)
		{
			// Write pushes
			short[] pushValues = readPushValues((pushSize & 0xFFFF));
			byte[] pushData = encodePushData(pushValues);

			// Write following tt instructions
			pushInstrBuff = new byte[Array.box(pushData).getLength() + (instrSize & 0xFFFF)];
			// i continues past the push bytes, so the second loop fills the remaining instrSize
			// bytes.
			int i = 0;
			for (; i < Array.box(pushData).getLength(); i++)
			{
				pushInstrBuff[i] = pushData[i];
			}

			for (; i < Array.box(pushInstrBuff).getLength(); i++)
			{
				pushInstrBuff[i] = instructionStream.readRawByte();
			}
		}
		else
		{
			// With no push values, the instructions are just instrSize bytes copied from the
			// instruction stream.
			pushInstrBuff = new byte[(instrSize & 0xFFFF)];
			for (int i = 0; i < (instrSize & 0xFFFF); i++)
			{
				pushInstrBuff[i] = instructionStream.readRawByte();
			}
		}

		g.instructions = pushInstrBuff;
	}

	/**
	 * Splits the values into successive runs; encodePushRun advances the shared index, so each
	 * loop consumes at least one value.
	 */
	private byte [] encodePushData(short [] pushValues)
	{
		ArrayList buff = new ArrayList();

		int[] index = {0};
		while (index[0] < Array.box(pushValues).getLength())
		{
			byte [] pushRun = encodePushRun(index, pushValues);
			buff.addRange(Array.box(pushRun));
		}

		return (byte[])Array.unbox(buff.toArray(TypeConverter.typeOf(byte.class)));
	}

	/**
	 * Encodes one run starting at ai[0] and leaves ai[0] at the first value not taken. A run holds
	 * at most 255 values: either only values in 0..255, stored as bytes, or only other values,
	 * stored as 2-byte big-endian words. A words run starts only at the run's first value, and a
	 * byte value ends it. Example: [1, 2, 300] gives a bytes run for 1 and 2, then a second call
	 * makes a words run for 300.
	 */
	private byte [] encodePushRun(int[] ai, short[] pushValues)
	{
		// Runs of up to 8 values use a single header byte that holds the count; longer runs use a
		// header plus a count byte.
		int maxBytePushCount = 8;

		// As header bytes these are 0xB0, 0xB8, 0x40 and 0x41, the TrueType PUSHB, PUSHW, NPUSHB
		// and NPUSHW opcodes.
		int minPushWords = -80;
		int pushWordBase = -72;
		int pushBaseZero = 64;
		int pushByteBase = 65;

		boolean inWordsRun = false;
		int pushCount = ai[0];

		ArrayList thisRun = new ArrayList(Array.box(pushValues).getLength() * 2);

		while (ai[0] < Array.box(pushValues).getLength() && ai[0] - pushCount < 255)
		{
			if (!inWordsRun)
			{
				if (pushValues[ai[0]] >= 0 && pushValues[ai[0]] <= 255)
				{
					// store the value
					addByte(thisRun, (byte)pushValues[ai[0]]);
				}
				else
				{
					if (pushCount != ai[0])
					{ // can't start a words run, break
						break;
					}
					else
					{
						// start a words run
						inWordsRun = true;
						addWord(thisRun, pushValues[ai[0]]);
					}
				}
			}
			else
			{
				if (pushValues[ai[0]] >= 0 && pushValues[ai[0]] <= 255)
				{
					break; // defer by one to see if it's worth switching back to a bytes run
				}
				else
				{
					// store the value
					addWord(thisRun, pushValues[ai[0]]);
				}
			}
			ai[0]++;
		}
		int numValues = ai[0] - pushCount;

		// now we construct a header
		byte header;
		// Word runs of n ≤ 8 get 0xB8 + n - 1, and longer ones 0x41; byte runs get 0xB0 + n - 1,
		// or 0x40. Example: two bytes give 0xB1, and one word gives 0xB8.
		if (inWordsRun)
		{
			if ((numValues&0xFF) <= maxBytePushCount)
			{
				header = (byte)(pushWordBase + (numValues&0xFF) - 1);
			}
			else
			{
				header = (byte)pushByteBase;
			}
		}
		else
		{
			if ((numValues&0xFF) <= maxBytePushCount)
			{
				header = (byte)(minPushWords + (numValues&0xFF) - 1);
			}
			else
			{
				header = (byte)pushBaseZero;
			}
		}
		thisRun.insertItem(0, header);

		// Long runs get the value count as a second byte; the 255-value cap keeps it within one
		// byte.
		if ((numValues&0xFF) > maxBytePushCount)
		{
			thisRun.insertItem(1, (byte)numValues);
		}
		return (byte[])Array.unbox(thisRun.toArray(TypeConverter.typeOf(byte.class)));
	}

	private void addByte(ArrayList arrayList, byte b)
	{
		arrayList.addItem(b);
	}

	/**
	 * Stores the high byte first.
	 */
	private void addWord(ArrayList a, short b)
	{
		a.addItem((byte)(b >> 8 & 255));
		a.addItem((byte)(b & 255));
	}

	/**
	 * Expands push-stream entries into exactly pushCount values.
	 */
	private short[] readPushValues(int pushCount)
	{
		short [] pushValues = new short[pushCount];

		int pushIndex = 0;
		while (pushIndex < pushCount)
		{
			if (pushStream.position() < 0 || pushStream.position() >= Array.box(pushData).getLength())
			{
				throw new ImageOutputException("Invalid length of glyph push data array");
			}

			// Peeks at the next byte without consuming it, so a plain value is then read in full
			// by readShortValue.
			byte peekByte = pushData[pushStream.position()];
			if (peekByte == REPEAT_ESCAPE)
			{
				// Needs two earlier values to copy and room for all three produced values;
				// otherwise it throws.
				if (pushIndex < 2 || pushIndex + 3 > pushCount)
				{
					throw new ImageOutputException("Invalid glyph push data");
				}

				// Example: with 7 and 9 already read, REPEAT_ESCAPE followed by an encoded 3
				// appends 7, 3, 7; DOUBLE_REPEAT_ESCAPE followed by 3 and 4 appends 7, 3, 7, 4, 7.
				short repeatValue = pushValues[pushIndex - 2];

				pushStream.seek(pushStream.position() + 1);
				pushValues[pushIndex++] = repeatValue;
				pushValues[pushIndex++] = readShortValue(pushStream);
				pushValues[pushIndex++] = repeatValue;
			}
			else if (peekByte == DOUBLE_REPEAT_ESCAPE)
			{
				if (pushIndex < 2 || pushIndex + 5 > pushCount)
				{
					throw new ImageOutputException("Invalid glyph push data");
				}

				short repeat1Value = pushValues[pushIndex - 2];

				pushStream.seek(pushStream.position() + 1);
				pushValues[pushIndex++] = repeat1Value;
				pushValues[pushIndex++] = readShortValue(pushStream);
				pushValues[pushIndex++] = repeat1Value;

				pushValues[pushIndex++] = readShortValue(pushStream);
				pushValues[pushIndex++] = repeat1Value;
			}
			else
			{
				pushValues[pushIndex++] = readShortValue(pushStream);
			}
		}

		return pushValues;
	}

	/**
	 * Decodes one point's deltas. The flag's low 7 bits select a TripletTable entry that gives the
	 * byte count, bit widths, added offsets and signs; if the flag's top bit is clear, bit 0x01 is
	 * set in the returned flag.
	 */
	private Point decodeCoordinates(byte flag, byte [] flagResult)
	{
		int flagVal = flag&0xFF;
		flagResult[0] = 0;

		if ((flagVal & 0x80) == 0)
		{
			flagResult[0] |= ((byte)1);
		}


		TripletTable.Entry vectorLengths = TripletTable.getEntry(flagVal & 0x7F).copy();

		// byteCount includes the flag byte, so one fewer data byte follows in the glyph stream.
		byte xSize = (byte)((vectorLengths.byteCount & 0xFF) - 1);

		int dx = 0;
		for (int i = 0; i < (xSize&0xFF); i++)
		{
			// Data bytes are joined big-endian.
			dx = (dx << 8) | (((int) glyphStream.readRawByte()) & 0xFF);
		}

		// x comes from the top xBits of the joined bits, and y from the next yBits. Example: one
		// data byte 0x3A with 4 bits each gives x 3 and y 10, before offsets and signs.
		int mask = (1 << (vectorLengths.xBits & 0xFF)) - 1;
		// get the x bits
		int xValue = (dx >> ((xSize&0xFF) * 8 - (vectorLengths.xBits & 0xFF))) & mask;
		// get the y bits
		int yValue = (dx >> ((xSize&0xFF) * 8 - (vectorLengths.xBits & 0xFF) - (vectorLengths.yBits & 0xFF))) & ((1 << (vectorLengths.yBits & 0xFF)) - 1);

		xValue += (vectorLengths.deltaX & 0xFFFF);
		yValue += (vectorLengths.deltaY & 0xFFFF);

		// The sign is applied after the offset is added.
		if (vectorLengths.negateX)
		{
			xValue = -xValue;
		}

		if (vectorLengths.negateY)
		{
			yValue = -yValue;
		}

		return new Point((short)xValue, (short)yValue);
	}

	/**
	 * Reads a variable-length unsigned count: 0xFD is followed by two big-endian bytes; 0xFF then
	 * b gives b + 253; 0xFE then b gives b + 506; any other byte stands for itself. Example: 0xFE
	 * 0x10 gives 522.
	 */
	private int ReadCount(ByteReader reader)
	{
		int count = 0;

		byte firstByte = reader.readRawByte();

		if (firstByte == WORD_ESCAPE)
		{
			count = (reader.readRawByte()&0xFF) << 8;
			count |= (reader.readRawByte()&0xFF);
		}
		else if (firstByte == ESCAPE_PLUS_253)
		{
			count = (reader.readRawByte()&0xFF) + 253;
		}
		else if (firstByte == ESCAPE_PLUS_506)
		{
			count = (reader.readRawByte()&0xFF) + 506;
		}
		else
		{
			count = (int)firstByte & 0xFF;
		}

		return count;
	}

	/**
	 * Reads a signed value: 0xFD is followed by two big-endian bytes taken as a 16-bit value.
	 * Otherwise an optional 0xFA prefix negates the result; 0xFF then b gives b + 250; 0xFE then b
	 * gives b + 500; any other byte is its own value. Example: 0xFA 0xFF 0x05 gives -255.
	 */
	private short readShortValue(ByteReader reader)
	{
		short value = 0;

		byte firstByte = reader.readRawByte();
		short sign = 1;

		if (firstByte == WORD_ESCAPE_ALT)
		{
			value = (short)((((reader.readRawByte()&0xFF) << 8) | (reader.readRawByte()&0xFF)) & 0xFFFF);
		}
		else
		{
			if (firstByte == NEGATED_ESCAPE_ALT)
			{
				sign = -1;
				firstByte = reader.readRawByte();
			}

			if (firstByte == ESCAPE_PLUS_253) //255
			{
				value = (short)((reader.readRawByte()&0xFF) + 250);
			}
			else if (firstByte == ESCAPE_PLUS_506) //254
			{
				value = (short)((reader.readRawByte()&0xFF) + 500);
			}
			else
			{
				value = (short)((int)firstByte & 0xFF);
			}

			value *= sign;
		}

		return value;
	}
}
