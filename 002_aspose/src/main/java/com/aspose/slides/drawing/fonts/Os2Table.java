/*
 * Parses an OS/2 table from a big-endian reader, reading more fields as the version rises. Version
 * 0 stops after the Windows ascent and descent, version 1 adds the two code page ranges, and
 * version 2 or above adds the x-height through max-context fields. Later fields that are not read
 * stay 0. getStyleFlags turns fsSelection into the same style bits that HeadTable.getStyleFlags
 * produces.
 */
package com.aspose.slides.drawing.fonts;

import com.aspose.slides.drawing.BigEndianReader;

public class Os2Table
{
	public int version;

	public short xAvgCharWidth;

	public int usWeightClass;

	public int usWidthClass;

	public int fsType;

	public short ySubscriptXSize;

	public short ySubscriptYSize;

	public short ySubscriptXOffset;

	public short ySubscriptYOffset;

	public short ySuperscriptXSize;

	public short ySuperscriptYSize;

	public short ySuperscriptXOffset;

	public short ySuperscriptYOffset;

	public short yStrikeoutSize;

	public short yStrikeoutPosition;

	public short sFamilyClass;

	public byte[] panose;

	public long ulUnicodeRange1;

	public long ulUnicodeRange2;

	public long ulUnicodeRange3;

	public long ulUnicodeRange4;

	public byte[] achVendID;

	public int fsSelection;

	public int usFirstCharIndex;

	public int usLastCharIndex;

	public short sTypoAscender;

	public short sTypoDescender;

	public short sTypoLineGap;

	public int usWinAscent;

	public int usWinDescent;

	public long ulCodePageRange1;

	public long ulCodePageRange2;

	public short sxHeight;

	public short sCapHeight;

	public int usDefaultChar;

	public int usBreakChar;

	public int usMaxContext;

	public int getStyleFlags()
	{
		int result = 0;

		// fsSelection bits map as italic 0x1 to 2, underscore 0x2 to 4, strikeout 0x10 to 8 and
		// bold 0x20 to 1, so fsSelection 0x21 gives 3.
		result |= (((fsSelection & 0xFFFFL) & 0x1) != 0 ? 2 : 0);
		result |= (((fsSelection & 0xFFFFL) & 0x2) != 0 ? 4 : 0);
		result |= (((fsSelection & 0xFFFFL) & 0x10) != 0 ? 8 : 0);
		result |= (((fsSelection & 0xFFFFL) & 0x20) != 0 ? 1 : 0);

		return result;
	}

	public Os2Table(BigEndianReader reader)
	{
		// Read first because it decides how many trailing fields follow.
		version = reader.readUInt16();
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
		// The 10 panose bytes are kept raw.
		panose = reader.readBytes(10);
		ulUnicodeRange1 = reader.readUInt32();
		// Ranges 2 to 4 follow in every version, version 0 included, before the vendor id.
		ulUnicodeRange2 = reader.readUInt32();
		ulUnicodeRange3 = reader.readUInt32();
		ulUnicodeRange4 = reader.readUInt32();
		// The vendor id is kept as 4 raw bytes and is not decoded into text.
		achVendID = reader.readBytes(4);
		fsSelection = reader.readUInt16();
		usFirstCharIndex = reader.readUInt16();
		usLastCharIndex = reader.readUInt16();
		sTypoAscender = reader.readInt16();
		sTypoDescender = reader.readInt16();
		sTypoLineGap = reader.readInt16();
		usWinAscent = reader.readUInt16();
		usWinDescent = reader.readUInt16();

		// The version is an unsigned 16-bit value, so this holds only for version 0.
		if ((version & 0xFFFFL) <= 0)
		{
			return;
		}

		ulCodePageRange1 = reader.readUInt32();
		ulCodePageRange2 = reader.readUInt32();

		// Version 1 ends here, after the code page ranges.
		if ((version & 0xFFFFL) <= 1)
		{
			return;
		}

		sxHeight = reader.readInt16();
		sCapHeight = reader.readInt16();
		usDefaultChar = reader.readUInt16();
		usBreakChar = reader.readUInt16();
		usMaxContext = reader.readUInt16();
	}
}
