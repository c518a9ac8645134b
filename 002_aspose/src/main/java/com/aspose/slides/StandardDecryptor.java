package com.aspose.slides;

/**
 * Decrypts a package protected with agile encryption whose key data names a hash other than
 * SHA-512: the agile decryptor run with the hash algorithm the key data names.
 */
class StandardDecryptor extends AgileDecryptor
{
	public StandardDecryptor(com.aspose.slides.ms.System.Xml.XmlElement encryptionDataNode, byte[] password)
	{
		super(encryptionDataNode.get_Item("keyData").getAttributes().get_Item("hashAlgorithm").getValue(), encryptionDataNode, password);
	}
}
