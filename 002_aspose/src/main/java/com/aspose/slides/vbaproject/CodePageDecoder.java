/*
 * Turns raw bytes into a string with a given encoding, or with one looked up by code page number.
 * Both entry points reject a null byte array, and decode also rejects a null encoding.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.EncodingHolder;

class CodePageDecoder {

	public static String decode(byte[] byteArray, EncodingHolder encoding)
	{
		if (byteArray == null) throw new ArgumentNullException("byteArray");
		if (encoding == null) throw new ArgumentNullException("encoding");

		char[] charArray = encoding.getChars(byteArray);

		// If the encoding yields a null char array, the result is null rather than an empty
		// string.
		if (charArray != null) return StringHelper.fromChars(charArray);

		return null;

	}

	public static String decodeCodePage(byte[] sourceArray, int codePage)
	{
		if (sourceArray == null) throw new ArgumentNullException("byteArray");

		return CodePageDecoder.decode(sourceArray, EncodingHolder.getEncoding(codePage));
	}
}
