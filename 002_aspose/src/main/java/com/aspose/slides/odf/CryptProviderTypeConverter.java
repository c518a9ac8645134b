package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.ProviderTypeCodec;

/**
 * Converts cryptographic provider types (cryptProviderType) to codes and back, under the name the
 * elements of this package call; codes as in ProviderTypeCodec.
 */
public class CryptProviderTypeConverter extends ProviderTypeCodec
{
	/**
	 * Returns the name of a code.
	 */
	public static String toXmlString(int code)
	{
		return format(code);
	}
}
