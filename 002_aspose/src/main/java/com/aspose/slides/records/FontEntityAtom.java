/*
 * Serializes one font description as a fixed 68-byte body: a 64-byte name field followed by four
 * single-byte attributes. The name is converted to and from bytes with UnicodeEncoding. Pitch and
 * family share one byte, split into its low and high nibbles.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.UnicodeEncoding;

public class FontEntityAtom extends EscherRecord
{
	static final int recordType = 0x0FB7;
	private String fontName;
	private byte charSet;
	private byte clipPrecision;
	private byte quality;
	private byte pitchAndFamily;
	public FontEntityAtom()
	{
		getHeader().setType(recordType);
	}

	void resetDefaults()
	{
		// These are the values that FontCollectionContainer.addDefaultFont gives its id 0 entry.
		fontName = "Arial";
		charSet = 0;
		clipPrecision = 0;
		quality = 4;
		pitchAndFamily = 0;
	}

	@Override
	protected void readFrom(BinaryReader reader)
	{
		// the name is stored in a fixed 64-byte field and ends at the first NUL
		fontName = "";
		fontName = StringHelper.newString(new UnicodeEncoding().getChars(reader.readBytes(64)));
		int sym = StringHelper.indexOf(fontName, (char) 0x0);
		if (sym > -1)
		{
			fontName = StringHelper.substring(fontName, 0, sym);
		}
		charSet = reader.readByte();
		clipPrecision = reader.readByte();
		quality = reader.readByte();


		pitchAndFamily = reader.readByte();

	}

	@Override
	public void writeTo(CipherOutputStream writer)
	{
		byte[] bName = new UnicodeEncoding().getBytes(StringHelper.toCharArray(fontName));
		byte[] name = new byte[64];
		// If the encoded name is longer than 64 bytes, System.arraycopy throws
		// IndexOutOfBoundsException. A shorter name leaves the rest of the field zero, and
		// readFrom cuts the name at that zero.
		System.arraycopy(bName, 0, name, 0, bName.length);
		writer.writeBytes(name); // 64
		writer.writeByte(charSet); // 1
		writer.writeByte(clipPrecision); // 1
		writer.writeByte(quality); // 1

		writer.writeByte(pitchAndFamily); // 1

	}

	@Override
	public int getSize()
	{
		return 64 + 1 + 1 + 1 + 1;
	}

	public String getFontName()
	{
		return fontName;
	}
	public void setFontName(String value)
	{
		fontName = value;
	}

	public byte getCharSet()
	{
		return charSet;
	}
	public void setCharSet(byte value)
	{
		charSet = value;
	}

	public byte getClipPrecision()
	{
		return clipPrecision;
	}
	public void setClipPrecision(byte value)
	{
		clipPrecision = value;
	}


	// family is kept in the high nibble of pitchAndFamily
	public byte getFamily()
	{
		// The family bits are returned in place, not shifted: for pitchAndFamily 0x32 this gives
		// 0x30.
		return (byte) ((pitchAndFamily & 0x00FF) & 0x00F0);
	}
	public void setFamily(byte value)
	{
		// The low nibble (pitch) is kept and value is ORed in without a mask, so value should use
		// only the high nibble. For example, 0x22 with setFamily(0x30) gives 0x32.
		pitchAndFamily = (byte) (pitchAndFamily & 0x000F);
		pitchAndFamily = (byte) (pitchAndFamily | value);
	}

	public byte getQuality()
	{
		return quality;
	}
	public void setQuality(byte value)
	{
		quality = value;
	}

	// pitch is kept in the low nibble of pitchAndFamily
	public byte getPitch()
	{
		// For pitchAndFamily 0x32 this gives 0x02.
		return (byte) ((pitchAndFamily & 0x00FF) & 0x000F);
	}
	public void setPitch(byte value)
	{
		// Mirror of setFamily: the high nibble is kept and value should fit in the low nibble. For
		// example, 0x32 with setPitch(0x01) gives 0x31.
		pitchAndFamily = (byte) (pitchAndFamily & 0x00F0);
		pitchAndFamily = (byte) (pitchAndFamily | value);
	}

	public byte getPitchAndFamily()
	{
		return pitchAndFamily;
	}
	public void setPitchAndFamily(byte value)
	{
		pitchAndFamily = value;
	}
}
