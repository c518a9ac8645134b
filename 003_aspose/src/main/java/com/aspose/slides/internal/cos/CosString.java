/*
 * Holds a PDF string object as raw bytes, built from a byte array, from text, or from a string of
 * hex digits. Text with any character above 0xFF is stored as big-endian UTF-16 behind a 0xFE 0xFF
 * prefix. Other text is stored as ISO-8859-1, one byte per character. getString and toString both
 * decode with the default encoding, not with the encoding chosen when the string was built.
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.StringExtensions;

public class CosString extends CosObject {
	private byte[] bytes;

	public final byte[] getBytes() {
		return bytes;
	}

	public CosString(byte[] bytes) {
		this.bytes = com.aspose.slides.internal.conversion.ValueConverter.convertValue(
				com.aspose.slides.ms.System.ArrayBase.wrap(bytes).deepClone(), byte[].class);
	}

	public CosString(String value) {
		// Starts empty because both encoders append to the current bytes rather than replacing
		// them.
		bytes = new byte[0];
		if (hasWideChars(value)) {
			encodeUnicode(value);
		} else {
			encodeLatin1(value);
		}
	}

	private boolean hasWideChars(String value) {
		for (int i = 0; i < value.length(); ++i) {
			// A single character above 0xFF has no ISO-8859-1 byte, so the whole string takes the
			// two-byte path.
			if (value.charAt(i) > 0xFF)
				return true;
		}
		return false;
	}

	private void encodeUnicode(String value) {
		// The bytes 0xFE 0xFF are appended as the marker prefix ahead of the encoded text, so an
		// encoded "A" is 0xFE 0xFF followed by the bytes Encodings.getBigEndianUnicode() gives for
		// "A".
		bytes = toByteArray(com.aspose.slides.internal.arrays.ArrayHelper.add(Byte.class,
				com.aspose.slides.internal.util.BinaryUtils.toByteObjectArray(bytes), (byte) 0xFE));
		bytes = toByteArray(com.aspose.slides.internal.arrays.ArrayHelper.add(Byte.class,
				com.aspose.slides.internal.util.BinaryUtils.toByteObjectArray(bytes), (byte) 0xFF));
		byte[] bytes2 = Encodings.getBigEndianUnicode().getBytes(value);
		bytes = toByteArray(
				com.aspose.slides.internal.arrays.ArrayHelper.addAll(Byte.class,
						com.aspose.slides.internal.util.BinaryUtils.toByteObjectArray(
								bytes),
						com.aspose.slides.internal.util.BinaryUtils.toByteObjectArray(
								bytes2)));
	}

	private void encodeLatin1(String value) {
		byte[] bytes2 = Encodings.getEncoding("ISO-8859-1").getBytes(value);
		bytes = toByteArray(
				com.aspose.slides.internal.arrays.ArrayHelper.addAll(Byte.class,
						com.aspose.slides.internal.util.BinaryUtils.toByteObjectArray(
								bytes),
						com.aspose.slides.internal.util.BinaryUtils.toByteObjectArray(
								bytes2)));
	}

	/**
	 * Unboxes element by element, so a null element would throw NullPointerException.
	 */
	private byte[] toByteArray(Byte[] byteObjs) {
		byte[] bs = new byte[byteObjs.length];
		for (int i = 0; i < bs.length; ++i) {
			bs[i] = byteObjs[i];
		}
		return bs;
	}

	public static CosString fromHex(String value) {
		List list = new List();
		String s = StringExtensions.trim(value);
		// Odd-length input gets a leading '0', so "ABC" is read as the pairs "0A" and "BC", giving
		// bytes 0x0A and 0xBC.
		if (s.length() % 2 != 0) {
			s = StringExtensions.padLeft(s, s.length() + 1, '0');
		}
		int len = s.length();

		for (int i = 0; i < len; i += 2) {
			try {
				list.addItem(ConvertHelper.parseInt(StringExtensions.substring(s, i, 2), 0x10));
			} catch (FormatException e) {
				// A pair that fails to parse, such as "ZZ", becomes 63, the code of '?', so the
				// byte count still matches the pair count.
				list.addItem((int) '?');
			}
		}
		return new CosString(com.aspose.slides.internal.util.BinaryUtils
				.toByteArray(list));
	}

	public final String getString() {
		return Encodings.getDefault().getString(this.bytes);
	}

	@Override
	public String toString() {
		String str = Encodings.getDefault().getString(this.bytes);
		// Wraps the decoded text in parentheses, so bytes for "abc" print as "(abc)".
		return StringExtensions.format("({0})", str);
	}
}
