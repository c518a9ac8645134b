package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.p6a2feef8.pafdec700.CompoundFile;
import com.aspose.slides.internal.ole.CompoundStorage;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

class OoxmlEncryption
{
	static void writeEncrypted(SeekableStream packageStream, String password, SeekableStream outputStream, SummaryPropertyWriter summaryPropertyWriter)
	{
		CompoundStorage ole2 = new CompoundStorage();
		StandardEncryption enc = new StandardEncryption(password, 128);
		try
		{
			ole2.addStream("EncryptionInfo", enc.getEncryptionInfo());
			ole2.addStream("EncryptedPackage", enc.encryptPackage(packageStream));
		}
		finally
		{
			if (enc != null)
				enc.dispose();
		}

		if (summaryPropertyWriter != null)
		{
			ole2.addStream("\u0005SummaryInformation", new MemoryStream(summaryPropertyWriter.getSummaryInformation().toByteArray()));
			ole2.addStream("\u0005DocumentSummaryInformation", new MemoryStream(summaryPropertyWriter.getDocumentSummaryInformation().toByteArray()));
		}

		CompoundFile writer = new CompoundFile(ole2);
		writer.save(outputStream);
	}

	static MemoryStream readEncrypted(SeekableStream seekableStream, String password)
	{
		MemoryStream encryptionInfo;
		MemoryStream encryptedPackage;

		try
		{
			CompoundFile reader = new CompoundFile(seekableStream);
			if (!reader.getRootStorage().containsKey("EncryptedPackage") || !reader.getRootStorage().containsKey("EncryptionInfo"))
				throw new PptxUnsupportedFormatException("Unknown file format.");

			encryptionInfo = reader.getRootStorage().getStream("EncryptionInfo");
			encryptedPackage = reader.getRootStorage().getStream("EncryptedPackage");
		}
		catch (InvalidOperationException e)
		{
			throw new OOXMLCorruptFileException("This file is not correctly encrypted or malformed");
		}

		return decryptWithPassword(encryptedPackage, encryptionInfo, password);
	}

	static boolean verifyPassword(SeekableStream seekableStream, String password)
	{

		if (seekableStream == null)
			throw new ArgumentNullException("packageStream");

		MemoryStream encryptionInfo;
		try
		{
			CompoundFile reader = new CompoundFile(seekableStream);
			if (!reader.getRootStorage().containsKey("EncryptedPackage") || !reader.getRootStorage().containsKey("EncryptionInfo"))
				throw new PptxUnsupportedFormatException("An unknown file format is encountered.");

			encryptionInfo = reader.getRootStorage().getStream("EncryptionInfo");
		}
		catch (InvalidOperationException e)
		{
			throw new OOXMLCorruptFileException("This file is not correctly encrypted or malformed.");
		}

		byte[] headerBuffer = new byte[(int)encryptionInfo.getLength()];
		encryptionInfo.read(headerBuffer, 0, headerBuffer.length);


		if (headerBuffer[0] != 0x04 || headerBuffer[2] != 0x04)
		{
			// password verification for standard encryption
			StandardEncryption enc = new StandardEncryption(headerBuffer, password);
			try
			{
				return enc.verifyPassword();
			}
			finally
			{
				if (enc != null)
					enc.dispose();
			}
		}
		else
		{
			// password verification for agile encryption
			XmlNode doc = loadEncryptionXml(headerBuffer);

			XmlElement keyData = doc.get_Item("keyData");
			if (keyData != null)
			{
				String hashAlgorithm = keyData.getAttributes().getNamedItem("hashAlgorithm").getValue();
				if ("SHA512".equals(hashAlgorithm))
				{
					AgileSha512Encryption sha512 = new AgileSha512Encryption(hashAlgorithm, doc, Encodings.getUnicode().getBytes(password));
					return sha512.verifyPassword();
				}
			}

			AgileEncryption agile = new AgileEncryption(doc, Encodings.getUnicode().getBytes(password));
			return agile.verifyPassword();
		}
	}

	private static MemoryStream decryptWithPassword(MemoryStream encryptedPackage, MemoryStream encryptionInfo, String password)
	{
		byte[] headerBuffer = new byte[(int)encryptionInfo.getLength()];
		encryptionInfo.read(headerBuffer, 0, headerBuffer.length);


		boolean legacyFormat = headerBuffer[0] != 0x04 || headerBuffer[2] != 0x04;

		if (!legacyFormat)
		{
			XmlNode doc = loadEncryptionXml(headerBuffer);

			XmlElement keyData = doc.get_Item("keyData");
			if (keyData != null)
			{
				String hashAlgorithm = keyData.getAttributes().getNamedItem("hashAlgorithm").getValue();
				if ("SHA512".equals(hashAlgorithm))
				{
					AgileSha512Encryption sha512 = new AgileSha512Encryption(hashAlgorithm, doc, Encodings.getUnicode().getBytes(password));

					boolean passwordCorrect = sha512.verifyPassword();

					if (passwordCorrect)
						return sha512.decryptPackage(encryptedPackage);
					else
						throw new InvalidPasswordException("Invalid password.");

				}
			}

			AgileEncryption agile = new AgileEncryption(doc, Encodings.getUnicode().getBytes(password));
			boolean passwordCorrect2 = agile.verifyPassword();
			if (passwordCorrect2)
			{
				return agile.decryptPackage(encryptedPackage);
			}
			else
			{
				throw new InvalidPasswordException("Invalid password.");
			}
		}
		else
		{
			if (StringExtensions.isNullOrEmpty(password))
				password = "VelvetSweatshop"; // an empty password falls back to the default one
			StandardEncryption enc = new StandardEncryption(headerBuffer, password);
			try
			{
				boolean result = enc.verifyPassword();

				if (!result)
					throw new InvalidPasswordException("Invalid password.");


				return enc.decryptPackage(encryptedPackage);
			}
			finally
			{
				if (enc != null)
					enc.dispose();
			}
		}
	}

	private static XmlNode loadEncryptionXml(byte[] buffer)
	{
		XmlDocument doc = new XmlDocument();
		doc.setXmlResolver(null); // need to unset default behavior to prevent from possible XML External Entity vulnerability
		MemoryStream xmlStream = new MemoryStream(buffer);
		// the XML descriptor starts after the 8-byte version header
		xmlStream.setPosition(8L);
		doc.load(xmlStream);
		return doc.getDocumentElement();
	}
}
