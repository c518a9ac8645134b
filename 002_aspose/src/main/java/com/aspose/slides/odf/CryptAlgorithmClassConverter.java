package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.AlgorithmClassCodec;

/**
 * Converts cryptographic algorithm classes (cryptAlgorithmClass) to codes and back, under the name
 * the elements of this package call; codes as in AlgorithmClassCodec.
 */
public class CryptAlgorithmClassConverter extends AlgorithmClassCodec
{
	/**
	 * Returns the name of a code.
	 */
	public static String toXmlString(int code)
	{
		return format(code);
	}
}
