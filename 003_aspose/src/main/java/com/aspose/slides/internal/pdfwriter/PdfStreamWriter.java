/*
 * Writes PDF syntax onto a seekable stream: raw text, numbers, dictionary brackets, name/value
 * pairs, arrays, matrices and strings, all passed down through writeRaw or writeByte. String
 * values go out as escaped literals in parentheses, or as encrypted hex in angle brackets once
 * setEncryptor has supplied a key, so setEncryptor must be called before the strings it should
 * cover. Static helpers format floats, colours and quantized steps for callers that build operands
 * themselves.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class PdfStreamWriter
{
	private final com.aspose.slides.internal.io.SeekableStream stream;
	/**
	 * Null until setEncryptor is called; while it is non-null, writeNameString and
	 * writeUnicodeString encrypt their bytes and emit hex instead of a literal string.
	 */
	private com.aspose.slides.internal.pdfencryption.ObjectKey encryptor;

	public PdfStreamWriter(com.aspose.slides.internal.io.SeekableStream stream)
	{
		if (stream == null)
			throw new ArgumentNullException("stream");
		this.stream = stream;
		encryptor = null;
	}

	public final com.aspose.slides.internal.io.SeekableStream getStream()
	{
		return stream;
	}

    public final void close()
	{
		stream.close();
	}

	public final void writeByte(byte value)
	{
		stream.writeByte(value);
	}

	/**
	 * Each char is narrowed by a cast that keeps only its low 8 bits, so the text must be
	 * single-byte; U+0141, for example, would be written as 0x41.
	 */
	public final void writeRaw(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			byte b = (byte)c;
			stream.writeByte(b);
		}
	}

	public final void writeFormatted(String pattern, String arg0)
	{
		writeRaw(StringExtensions.format(pattern, arg0));
	}

	public final void writeFormatted(String pattern, String arg0, String arg1)
	{
		writeRaw(StringExtensions.format(pattern, arg0, arg1));
	}

	public final void writeFormatted(String pattern, String arg0, String arg1, String arg2)
	{
		writeRaw(StringExtensions.format(pattern, arg0, arg1, arg2));
	}

	public final void writeBytes(byte[] buffer, int offset, int count)
	{
		stream.write(buffer, offset, count);
	}

	/**
	 * The trailing space keeps consecutive operands and the following operator apart.
	 */
	public final void writeOperand(String operand)
	{
		writeRaw(operand);
		writeSpace();
	}

	public final void writeSpace()
	{
		writeRaw(" ");
	}

	public final void writeNumber(float value)
	{
		writeRaw(formatFloat(value));
	}

	public final void writeNewLine()
	{
		// Lines end with a carriage return followed by a line feed.
		writeRaw("\r\n");
	}

	public final void writeLine(String operand)
	{
		writeRaw(operand);
		writeNewLine();
	}

	public final void writeFormattedLine(String pattern, String arg0)
	{
		writeLine(StringExtensions.format(pattern, arg0));
	}

	public final void writeFormattedLine(String pattern, String arg0, String arg1)
	{
		writeLine(StringExtensions.format(pattern, arg0, arg1));
	}

	public final void beginDictionary()
	{
		writeRaw("<<");
	}

	public final void endDictionary()
	{
		writeRaw(">>");
	}

	/**
	 * When BinaryUtils.isNonEmpty rejects the value, nothing is written, not even the name;
	 * writeNameBoolean, writeNameInt and writeNameFloat all pass through this check.
	 */
	public final void writeNameValue(String name, String value)
	{
		if (!com.aspose.slides.internal.util.BinaryUtils.isNonEmpty(value))
			return;
		writeRaw(name);
		writeSpace();
		writeRaw(value);
	}

	public final void writeNameBoolean(String name, boolean value)
	{
		writeNameValue(name, booleanToText(value));
	}

	private static String booleanToText(boolean value)
	{
		if (value)
			return "true";
		return "false";
	}

	public final void writeNameIntArray(String name, int[] value)
	{
		writeRaw(name);
		writeSpace();
		writeIntArray(value);
	}

	public final void writeNameUnicodeString(String name, String value)
	{
		if (!com.aspose.slides.internal.util.BinaryUtils.isNonEmpty(value))
			return;
		writeRaw(name);
		writeUnicodeString(value);
	}

	/**
	 * With an encryptor, the value is single-byte encoded, encrypted and written as hex in angle
	 * brackets, and isSimple is ignored; without one, it becomes a parenthesized literal that is
	 * escaped only when isSimple is true and otherwise copied unchanged.
	 */
	public final void writeNameString(String name, String value, boolean isSimple)
	{
		if (!com.aspose.slides.internal.util.BinaryUtils.isNonEmpty(value))
			return;
		writeRaw(name);
		if (encryptor != null)
		{
			byte[] data = new byte[value.length()];
			com.aspose.slides.internal.text.Encodings.getSingleByte().getBytes(value, 0, value.length(), data, 0);
			byte[] encrypted = encryptor.encrypt(data);
			writeRaw("<");
			writeRaw(com.aspose.slides.internal.util.BinaryUtils.toHexString(encrypted));
			writeRaw(">");
		}
		else
		{
			writeRaw("(");
			if (isSimple)
				writeEscapedString(value);
			else
				writeRaw(value);
			writeRaw(")");
		}
	}

	/**
	 * Both branches start the string with the same two mark bytes; the encrypted form puts them
	 * inside the encrypted data, while the literal form writes them unescaped ahead of the escaped
	 * character pairs.
	 */
	public final void writeUnicodeString(String value)
	{
		if (encryptor != null)
		{
			// UTF-16BE byte order mark followed by the text
			byte[] data = new byte[value.length() * 2 + 2];
			data[0] = (byte)254;
			data[1] = (byte)255;
			com.aspose.slides.internal.text.Encodings.getBigEndianUnicode().getBytes(value, 0, value.length(), data, 2);
			byte[] encrypted = encryptor.encrypt(data);
			writeRaw("<");
			writeRaw(com.aspose.slides.internal.util.BinaryUtils.toHexString(encrypted));
			writeRaw(">");
		}
		else
		{
			writeRaw("(");
			writeByte((byte)254);
			writeByte((byte)255);
			// Each char becomes two bytes, high byte first, and each byte is escaped separately.
			for (int i = 0; i < value.length(); i++)
				writeUnicodeChar((int)value.charAt(i));
			writeRaw(")");
		}
	}

	public final void writeQuad(String name, com.aspose.slides.internal.imaging3.RectangleF quad)
	{
		writeRaw(name);
		writeSpace();
		writeRaw("[");
		writeNumber(quad.getLeft());
		writeSpace();
		writeNumber(quad.getTop());
		writeSpace();
		writeNumber(quad.getRight());
		writeSpace();
		writeNumber(quad.getBottom());
		writeRaw("]");
	}

	public final void writeNameDate(String name, com.aspose.slides.ms.System.DateTime value)
	{
		// MIN_VALUE means no date, so the entry is left out; any other value is converted to
		// universal time, prefixed with D: and written as an escaped literal.
		if (com.aspose.slides.ms.System.DateTime.areEqual(value, com.aspose.slides.ms.System.DateTime.MIN_VALUE))
			return;
		writeNameString(name, StringExtensions.format("D:{0}", com.aspose.slides.internal.formatting.PdfValueFormatter.formatDate(value.toUniversalTime())), true);
	}

	public final void writeNameInt(String name, int value)
	{
		writeNameValue(name, com.aspose.slides.internal.formatting.PdfValueFormatter.formatInt(value));
	}

	public final void writeNameFloat(String name, float value)
	{
		writeNameValue(name, formatFloat(value));
	}

	public final void writeNameMatrix(String name, com.aspose.slides.internal.geometry3.ShapeSource value)
	{
		writeRaw(name);
		writeSpace();
		writeRaw("[");
		writeMatrix(value);
		writeRaw("]");
	}

	public final void writeEscapedString(String value)
	{
		for (int i = 0; i < value.length(); i++)
		{
			byte b = (byte)value.charAt(i);
			writeEscapedByte(b);
		}
	}

	/**
	 * Example: 0x0128 splits into 0x01 and 0x28; 0x28 is an opening parenthesis, so
	 * writeEscapedByte puts a backslash before it.
	 */
	public final void writeUnicodeChar(int value)
	{
		byte hi = (byte)(value >> 8);
		byte lo = (byte)value;
		writeEscapedByte(hi);
		writeEscapedByte(lo);
	}

	/**
	 * Parentheses (40, 41) and backslash (92) get a preceding backslash so they cannot close or
	 * break the literal string; a carriage return (13) becomes the octal escape \015; every other
	 * byte is copied.
	 */
	public final void writeEscapedByte(byte value)
	{
		switch (value)
		{
			case 40:
			case 41:
			case 92:
				writeByte((byte)92);
				writeByte(value);
				break;
			case 13:
				writeRaw("\\015");
				break;
			default:
				writeByte(value);
				break;
		}
	}

	/**
	 * Values are separated by single spaces with none after the last one; an empty array writes
	 * [].
	 */
	public final void writeFloatArray(float[] values)
	{
		writeRaw("[");
		for (int i = 0; i < values.length; i++)
		{
			float value = values[i];
			writeNumber(value);
			if (i < values.length - 1)
				writeSpace();
		}
		writeRaw("]");
	}

	public final void writeIntArray(int[] values)
	{
		writeRaw("[");
		for (int i = 0; i < values.length; i++)
		{
			int value = values[i];
			writeRaw(com.aspose.slides.internal.formatting.PdfValueFormatter.formatInt(value));
            if (i < values.length - 1)
				writeSpace();
		}
		writeRaw("]");
	}

	/**
	 * The six entries go out in PDF matrix order a b c d e f without brackets; writeNameMatrix
	 * adds the brackets.
	 */
	public final void writeMatrix(com.aspose.slides.internal.geometry3.ShapeSource value)
	{
		writeNumber(value.getM11());
		writeSpace();
		writeNumber(value.getM12());
		writeSpace();
		writeNumber(value.getM21());
		writeSpace();
		writeNumber(value.getM22());
		writeSpace();
		writeNumber(value.getOffsetX());
		writeSpace();
		writeNumber(value.getOffsetY());
	}

	/**
	 * Passing null switches later strings back to unencrypted literals; strings already written
	 * are not touched.
	 */
	public final void setEncryptor(com.aspose.slides.internal.pdfencryption.ObjectKey encryptor)
	{
		this.encryptor = encryptor;
	}

	public static String colorToRgb(com.aspose.slides.internal.imaging3.CaseOption color)
	{
		// Masking with 0xFF reads each component as 0..255 before dividing, so 255 gives 1 and 0
		// gives 0; the three results are separated by spaces.
		return StringExtensions.format("{0} {1} {2}", formatFloat((color.getR() & 0xFF) / 255.0F),
				formatFloat((color.getG() & 0xFF) / 255.0F), formatFloat((color.getB() & 0xFF) / 255.0F));
	}

	public static String formatFloat(float value)
	{
		return com.aspose.slides.internal.formatting.PdfValueFormatter.formatFloat(value);
	}

	public static int quantizeFloat(float value, float distance)
	{
		// The larger magnitude of value and distance is divided by 32767 and passed to
		// ValueConverter.toInt together with 13, and one is added to that integer; for value 3 and
		// distance -65534, toInt receives 2.0.
		float angleStep = IndexMath.max(IndexMath.abs(value),
				IndexMath.abs(distance)) / 32767.0F;
		return com.aspose.slides.internal.conversion.ValueConverter.toInt(angleStep, 13) + 1;
	}
}
