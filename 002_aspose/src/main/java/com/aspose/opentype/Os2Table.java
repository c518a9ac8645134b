/*
 * Holds the fields of an OS/2 font table, filled either with fixed defaults for a new font or from
 * a font file, and writes them back out. afterLoad seeks to the table offset and reads fields in
 * layout order, gating later blocks on the version number. For a top-level table, decodeTable
 * writes the same fields in the same order under the same version gates, so a loaded table is
 * written back in the same layout. copyFrom moves field values between tables, and setters adjust
 * fsType, the typo ascender and descender, and the Windows ascent and descent.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

public class Os2Table extends FontTableBase
{
	/** Table identifier: "OS/2" */
	public static final String OS2_TAG = "OS/2";
	static final String OS2_TAG_LOWER = "os/2";	
			
			private int version;	
			private short xAvgCharWidth;	
			private int usWeightClass;	
			private int usWidthClass;	
			private int fsType;	
			private short ySubscriptXSize;	
			private short ySubscriptYSize;	
			private short ySubscriptXOffset;	
			private short ySubscriptYOffset;	
			private short ySuperscriptXSize;	
			private short ySuperscriptYSize;	
			private short ySuperscriptXOffset;	
			private short ySuperscriptYOffset;	
			private short yStrikeoutSize;	
			private short yStrikeoutPosition;	
			private short sFamilyClass;	
			private byte[] panose = new byte[10];	
			/**
			 * Each entry holds an unsigned 32-bit value in a long, so large values such as the
			 * default 2147483815L for entry 0 stay positive.
			 */
			private long[] ulUnicodeRange = new long[4];	
			private byte[] achVendId = new byte[4];	
			private int fsSelection;	
			private int usFirstCharIndex;	
			private int usLastCharIndex;	
			private short sTypoAscender;	
			private short sTypoDescender;	
			private short sTypoLineGap;	
			private int usWinAscent;	
			private int usWinDescent;	
			private long[] ulCodePageRange = new long[2];	
			private short sxHeight;	
			private short sCapHeight;	
			private int usDefaultChar;	
			private int usBreakChar;	
			private int usMaxContext;
			/**
			 * Read and written only for version 5 or later, and not copied by copyFrom.
			 */
			private int usLowerOpticalPointSize;
			private int usUpperOpticalPointSize;
	
	/**
	 * Fills a table for a new font with fixed defaults. With version 3, decodeTable writes the
	 * code-page and version-2 blocks but not the optical sizes. Fields not set here, such as
	 * ulUnicodeRange entries 2 and 3, panose entries other than 0 and 2, and achVendId, stay zero.
	 */
	Os2Table(FontTables owner, TrueTypeFont context) {
		super(owner, context);
		version = 3;
		fsSelection = 0x40;
		fsType = 0x0008;
		sCapHeight = 0;
		sFamilyClass = 0;
		sTypoAscender = 1434;
		sTypoDescender = -410;
		sTypoLineGap = 205;
		sxHeight = 1024;
		usBreakChar = 32;
		usDefaultChar = 0;
		usFirstCharIndex = 32;
		usLastCharIndex = 64258;
		usMaxContext = 0;
		usWeightClass = 400;
		usWidthClass = 5;
		usWinAscent = 1716;
		usWinDescent = 418;
		xAvgCharWidth = 1072;
		yStrikeoutPosition = 530;
		yStrikeoutSize = 102;
		ySubscriptXOffset = 0;
		ySubscriptXSize = 1434;
		ySubscriptYOffset = 283;
		ySubscriptYSize = 1331;
		ySuperscriptXOffset = 0;
		ySuperscriptXSize = 1434;
		ySuperscriptYOffset = 977;
		ySuperscriptYSize = 1331;
		ulCodePageRange[0] = 536871185;
		ulCodePageRange[1] = 1090519040;
		ulUnicodeRange[0] = 2147483815L;
		ulUnicodeRange[1] = 1342177354;
		panose[0] = 2;
		panose[2] = 5;
	}
	
	/**
	 * Describes a table at a given offset and length in a font file. Fields keep their Java
	 * defaults until afterLoad reads them.
	 */
	Os2Table(ContextNode context, long offset, long length, long checksum) {
		super(context, offset, length, checksum);
	}
	
	public int getVersion() {
		return version;
	}
	
	/**
	 * Returns a new one-element array holding 0 on every call.
	 */
	public int[] getDefaultIndices() {
		return new int[] { 0 };
	}
	
	public short getXAvgCharWidth() {
		return xAvgCharWidth;
	}
	
	public int getUsWeightClass() {
		return usWeightClass;
	}
	
	public int getUsWidthClass() {
		return usWidthClass;
	}
	
	public int getFsType() {
		return fsType;
	}
	
	/**
	 * Stores the value as given, with no range check; decodeTable writes it with writeUInt16.
	 */
	public void setFsType(int newFsType) {
		fsType = newFsType;
	}
	
	public short getYSubscriptXSize() {
		return ySubscriptXSize;
	}
	
	public short getYSubscriptYSize() {
		return ySubscriptYSize;
	}
	
	public short getYSubscriptXOffset() {
		return ySubscriptXOffset;
	}
	
	public short getYSubscriptYOffset() {
		return ySubscriptYOffset;
	}
	
	public short getYSuperscriptXSize() {
		return ySuperscriptXSize;
	}
	
	public short getYSuperscriptYSize() {
		return ySuperscriptYSize;
	}
	
	public short getYSuperscriptXOffset() {
		return ySuperscriptXOffset;
	}
	
	public short getYSuperscriptYOffset() {
		return ySuperscriptYOffset;
	}
	
	public short getYStrikeoutSize() {
		return yStrikeoutSize;
	}
	
	public short getYStrikeoutPosition() {
		return yStrikeoutPosition;
	}
	
	public short getSFamilyClass() {
		return sFamilyClass;
	}
	
	public void setSTypoAscender(short newValue) {
		sTypoAscender = newValue;
	}
	
	public short getSTypoAscender() {
		return sTypoAscender;
	}
	
	public void setSTypoDescender(short newValue) {
		sTypoDescender = newValue;
	}
	
	public short getSTypoDescender() {
		return sTypoDescender;
	}
	
	public short getSTypoLineGap() {
		return sTypoLineGap;
	}
	
	/**
	 * Returns the table's own array, not a copy, so changes made by the caller show up in what
	 * decodeTable writes; the same holds for the other array getters.
	 */
	public byte[] getPanose() {
		return this.panose;
	}
	
	public long[] getUlUnicodeRange() {
		return ulUnicodeRange;
	}
	
	public byte[] getAchVendId() {
		return achVendId;
	}
	
	public int getFsSelection() {
		return fsSelection;
	}
	
	public int getUsFirstCharIndex() {
		return usFirstCharIndex;
	}
	
	public int getUsLastCharIndex() {
		return usLastCharIndex;
	}
	
	public int getUsWinAscent() {
		return usWinAscent;
	}
	
	public void setUsWinAscent(int newValue) {
		usWinAscent = newValue;
	}
	
	public int getUsWinDescent() {
		return usWinDescent;
	}
	
	public void setUsWinDescent(int newValue) {
		usWinDescent = newValue;
	}
	
	public long[] getUlCodePageRange() {
		return ulCodePageRange;
	}
	
	public short getSxHeight() {
		return sxHeight;
	}
	
	public short getSCapHeight() {
		return sCapHeight;
	}
	
	public int getUsDefaultChar() {
		return usDefaultChar;
	}
	
	public int getUsBreakChar() {
		return usBreakChar;
	}
	
	public int getUsMaxContext() {
		return usMaxContext;
	}
	
	/**
	 * Copies every field except version and the two optical sizes, so this table keeps its own
	 * version and block layout. panose and achVendId end up shared with src, while the range
	 * arrays are copied entry by entry into this table's own arrays.
	 */
	void copyFrom(Os2Table src) {
		xAvgCharWidth = src.xAvgCharWidth;
		usWeightClass = src.usWeightClass;
		usWidthClass = src.usWidthClass;
		fsType = src.fsType;
		ySubscriptXSize = src.ySubscriptXSize;
		ySubscriptYSize = src.ySubscriptYSize;
		ySubscriptXOffset = src.ySubscriptXOffset;
		ySubscriptYOffset = src.ySubscriptYOffset;
		ySuperscriptXSize = src.ySuperscriptXSize;
		ySuperscriptYSize = src.ySuperscriptYSize;
		ySuperscriptXOffset = src.ySuperscriptXOffset;
		ySuperscriptYOffset = src.ySuperscriptYOffset;
		yStrikeoutSize = src.yStrikeoutSize;
		yStrikeoutPosition = src.yStrikeoutPosition;
		sFamilyClass = src.sFamilyClass;
		panose = src.panose;
		ulUnicodeRange[0] = src.ulUnicodeRange[0];
		ulUnicodeRange[1] = src.ulUnicodeRange[1];
		ulUnicodeRange[2] = src.ulUnicodeRange[2];
		ulUnicodeRange[3] = src.ulUnicodeRange[3];
		achVendId = src.achVendId;
		fsSelection = src.fsSelection;
		usFirstCharIndex = src.usFirstCharIndex;
		usLastCharIndex = src.usLastCharIndex;
		sTypoAscender = src.sTypoAscender;
		sTypoDescender = src.sTypoDescender;
		sTypoLineGap = src.sTypoLineGap;
		usWinAscent = src.usWinAscent;
		usWinDescent = src.usWinDescent;
		ulCodePageRange[0] = src.ulCodePageRange[0];
		ulCodePageRange[1] = src.ulCodePageRange[1];
		ulCodePageRange[0] = src.ulCodePageRange[0];
		ulCodePageRange[1] = src.ulCodePageRange[1];
		sxHeight = src.sxHeight;
		sCapHeight = src.sCapHeight;
		usDefaultChar = src.usDefaultChar;
		usBreakChar = src.usBreakChar;
		usMaxContext = src.usMaxContext;
	}
	
	/**
	 * Seeks to the offset taken as unsigned 32-bit, then reads each field in layout order. Every
	 * read moves the reader forward, so reordering or dropping a read shifts every later field. At
	 * 2 bytes per short and 4 per 32-bit value, the blocks read 78 bytes for version 0, 86 for
	 * version 1, 96 for versions 2 to 4 and 100 for version 5.
	 */
	@Override
	void afterLoad(BinaryReader reader) {
		reader.seek(this.getOffset() & 0xffffffffL);
		version = reader.readUInt16();
		// The masked version is never negative, so the base block is read for every version.
		if ((0xffff & version) >= 0) {
			xAvgCharWidth = reader.readInt16();
			usWeightClass = reader.readUInt16();
			usWidthClass = reader.readUInt16();
			fsType = reader.readUInt16();
			ySubscriptXSize = reader.readInt16();
			ySubscriptYSize = reader.readInt16();
			ySubscriptXOffset = reader.readInt16();
			ySubscriptYOffset = reader.readInt16();
			ySuperscriptXSize = reader.readInt16();
			ySuperscriptYSize = reader.readInt16();
			ySuperscriptXOffset = reader.readInt16();
			ySuperscriptYOffset = reader.readInt16();
			yStrikeoutSize = reader.readInt16();
			yStrikeoutPosition = reader.readInt16();
			sFamilyClass = reader.readInt16();
			reader.readBytesInto(10, panose, 0);
			ulUnicodeRange[0] = reader.readUInt32();
			ulUnicodeRange[1] = reader.readUInt32();
			ulUnicodeRange[2] = reader.readUInt32();
			ulUnicodeRange[3] = reader.readUInt32();
			reader.readBytesInto(4, achVendId, 0);
			fsSelection = reader.readUInt16();
			usFirstCharIndex = reader.readUInt16();
			usLastCharIndex = reader.readUInt16();
			sTypoAscender = reader.readInt16();
			sTypoDescender = reader.readInt16();
			sTypoLineGap = reader.readInt16();
			usWinAscent = reader.readUInt16();
			usWinDescent = reader.readUInt16();
		}
		if ((0xffff & version) >= 1) {
			ulCodePageRange[0] = reader.readUInt32();
			ulCodePageRange[1] = reader.readUInt32();
		} else {
			ulCodePageRange[0] = 0L;
			ulCodePageRange[1] = 0L;
		}
		// Below version 2, these five fields keep their current values.
		if ((0xffff & version) >= 2) {
			sxHeight = reader.readInt16();
			sCapHeight = reader.readInt16();
			usDefaultChar = reader.readUInt16();
			usBreakChar = reader.readUInt16();
			usMaxContext = reader.readUInt16();
		}
		// Version 5 fields.
		if ((0xffff & version) >= 5) {
			usLowerOpticalPointSize = reader.readUInt16();
			usUpperOpticalPointSize = reader.readUInt16();
		}
		
		// The base class runs only after every field has been read.
		super.afterLoad(reader);
	}
	
	/**
	 * Only a top-level table is rebuilt from these fields; any other table goes to the base class.
	 * Each write matches a read in afterLoad in order and size, so a default version 3 table
	 * yields 96 bytes.
	 */
	@Override
	void decodeTable(byte[][] fontGlyphs, long[] fontOffsets, long[] tableOffsets) {
		boolean bTopLevel = isTopLevel();
		if (bTopLevel && (0xffff & version) >= 0) {
			ByteStream data = new ByteStream();
			BinaryWriter writer = new BinaryWriter(data, true);
			try {
				// version
				writer.writeUInt16(version);
				// xAvgCharWidth
				writer.writeInt16(xAvgCharWidth);
				// usWeightClass
				writer.writeUInt16(usWeightClass);
				// usWidthClass
				writer.writeUInt16(usWidthClass);
				// fsType
				writer.writeUInt16(fsType);
				// ySubscriptXSize
				writer.writeInt16(ySubscriptXSize);
				// ySubscriptYSize
				writer.writeInt16(ySubscriptYSize);
				// ySubscriptXOffset
				writer.writeInt16(ySubscriptXOffset);
				// ySubscriptYOffset
				writer.writeInt16(ySubscriptYOffset);
				// ySuperscriptXSize
				writer.writeInt16(ySuperscriptXSize);
				// ySuperscriptYSize
				writer.writeInt16(ySuperscriptYSize);
				// ySuperscriptXOffset
				writer.writeInt16(ySuperscriptXOffset);
				// ySuperscriptYOffset
				writer.writeInt16(ySuperscriptYOffset);
				// yStrikeoutSize
				writer.writeInt16(yStrikeoutSize);
				// yStrikeoutPosition
				writer.writeInt16(yStrikeoutPosition);
				// sFamilyClass
				writer.writeInt16(sFamilyClass);
				// panose
				writer.writeBytes(panose);
				// ulUnicodeRange1
				writer.writeUInt32Value(ulUnicodeRange[0]);
				// ulUnicodeRange2
				writer.writeUInt32Value(ulUnicodeRange[1]);
				// ulUnicodeRange3
				writer.writeUInt32Value(ulUnicodeRange[2]);
				// ulUnicodeRange4
				writer.writeUInt32Value(ulUnicodeRange[3]);
				// achVendId
				writer.writeBytes(achVendId);
				// fsSelection
				writer.writeUInt16(fsSelection);
				// usFirstCharIndex
				writer.writeUInt16(usFirstCharIndex);
				// usLastCharIndex
				writer.writeUInt16(usLastCharIndex);
				// sTypoAscender
				writer.writeInt16(sTypoAscender);
				// sTypoDescender
				writer.writeInt16(sTypoDescender);
				// sTypoLineGap
				writer.writeInt16(sTypoLineGap);
				// usWinAscent
				writer.writeUInt16(usWinAscent);
				// usWinDescent
				writer.writeUInt16(usWinDescent);
				// Uses the same gate as the read, so a version 0 table gets no code-page fields.
				if ((0xffff & version) >= 1) {
					// ulCodePageRange1
					writer.writeUInt32Value(ulCodePageRange[0]);
					// ulCodePageRange2
					writer.writeUInt32Value(ulCodePageRange[1]);
				}
				// Mirrors the version 2 read. Any version of 2 or more writes these five
				// fields; version 5 adds the two below.
				if ((0xffff & version) >= 2) {
					// sxHeight
					writer.writeInt16(sxHeight);
					// sCapHeight
					writer.writeInt16(sCapHeight);
					// usDefaultChar
					writer.writeUInt16(usDefaultChar);
					// usBreakChar
					writer.writeUInt16(usBreakChar);
					// usMaxContext
					writer.writeUInt16(usMaxContext);
				}
				if ((0xffff & version) >= 5) {
					// usLowerOpticalPointSize
					writer.writeUInt16(usLowerOpticalPointSize);
					// usUpperOpticalPointSize
					writer.writeUInt16(usUpperOpticalPointSize);
				}
				// Runs inside the try, so the writer is disposed even if finishing throws.
				finishDecode(writer, data, fontGlyphs, fontOffsets, tableOffsets);
			} finally {
				if (writer != null)
					writer.dispose();
			}
		} else {
			super.decodeTable(fontGlyphs, fontOffsets, tableOffsets);
		}
	}
}
