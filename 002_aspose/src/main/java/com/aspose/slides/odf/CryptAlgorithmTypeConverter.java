package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.AlgorithmTypeCodec;

/**
 * Converts cryptographic algorithm types (cryptAlgorithmType) to codes and back, under the name
 * the elements of this package call; codes as in AlgorithmTypeCodec.
 */
public class CryptAlgorithmTypeConverter extends AlgorithmTypeCodec
{
	/**
	 * Returns the name of a code.
	 */
	public static String toXmlString(int code)
	{
		return format(code);
	}
}
