/*
 * Wraps a package in a password-encrypted compound file and unwraps it again. writeEncrypted
 * encrypts the source with a 128-bit StandardEncryption and stores the encryption info and the
 * encrypted package as root streams, adds summary property streams when given, then saves.
 * readEncrypted opens a compound file, requires both encryption streams and hands them to
 * decryptPackage. decryptPackage picks a decryptor from header bytes of the encryption info and,
 * for XML info, from the hash algorithm it names.
 */
package com.aspose.slides;

import com.aspose.slides.p6a2feef8.pafdec700.CompoundFile;
import com.aspose.slides.p6a2feef8.pafdec700.Storage;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

class EncryptedOfficeFile {
	static void writeEncrypted(FontSource source, String password, FontSource out,
			SummaryPropertyWriter docProps) {
		Storage root = new Storage();

		StandardEncryption encr = new StandardEncryption(password, 128);
		root.addStream("EncryptionInfo", encr.createEncryptionInfo());
		root.addStream("EncryptedPackage", encr.encryptStream(source));
		if (docProps != null) {
			// Property set streams are named with a leading 0x05 character; both are written only
			// when docProps is non-null.
			root.addStream("" + (char) 0x5 + "SummaryInformation",
					new ByteStream(docProps.getSummaryInformation().toArray()));
			root.addStream("" + (char) 0x5 + "DocumentSummaryInformation",
					new ByteStream(docProps.getDocumentSummaryInformation().toArray()));
		}

		CompoundFile cf = new CompoundFile(root);
		cf.save(out);
	}

	static ByteStream readEncrypted(FontSource stream, String password) {
		ByteStream encryptionPackage;
		ByteStream encryptionInfo;
		try {
			CompoundFile cf = new CompoundFile(stream);
			// A compound file lacking either stream is rejected as an unknown format rather than
			// as a corrupt file.
			if (!cf.getRootStorage().containsKey("EncryptedPackage") || !cf.getRootStorage().containsKey("EncryptionInfo")) {
				throw new PptxUnsupportedFormatException("Unknown file format.");
			}

			encryptionInfo = cf.getRootStorage().getStream("EncryptionInfo");
			encryptionPackage = cf.getRootStorage().getStream("EncryptedPackage");
		} catch (ImageOutputException ex) {
			throw new OOXMLCorruptFileException("This file is not correctly encrypted or malformed");
		}

		return decryptPackage(encryptionPackage, encryptionInfo, password);
	}

	private static ByteStream decryptPackage(ByteStream encryptionPackage, ByteStream encryptionInfo,
			String password) {
		byte[] info = new byte[(int) encryptionInfo.getLength()];
		encryptionInfo.read(info, 0, info.length);
		// When the first and third bytes are both 4, the info holds XML after an 8-byte header;
		// otherwise the raw bytes go to StandardEncryption as binary info.
		if (info[0] == 4 && info[2] == 4) {
			XmlElement encryption = parseEncryptionInfo(info);
			XmlNode keyData = encryption.get_Item("keyData");
			if (keyData != null) {
				String hashAlg = keyData.getAttributes().get_Item("hashAlgorithm").getValue();
				// Only a keyData element with SHA512 selects AgileDecryptor; a missing keyData or
				// any other hash falls through to StandardDecryptor with the same XML.
				if ("SHA512".equals(hashAlg)) {
					AgileDecryptor ad = new AgileDecryptor(hashAlg, encryption,
							EncodingHolder.getUnicode().encode(password));
					if (ad.verifyPassword()) {
						return ad.decryptPackage(encryptionPackage);
					}
					throw new InvalidPasswordException("Invalid password.");
				}
			}

			StandardDecryptor sd = new StandardDecryptor(encryption,
					EncodingHolder.getUnicode().encode(password));
			if (sd.verifyPassword()) {
				return sd.decryptPackage(encryptionPackage);
			}
			throw new InvalidPasswordException("Invalid password.");
		}

		// On this binary path only, a null or empty password is replaced by a fixed default before
		// verification.
		if (StringHelper.isNullOrEmpty(password)) {
			password = "VelvetSweatshop";
		}
		StandardEncryption encrypt = new StandardEncryption(info, password);
		if (encrypt.verifyPassword()) {
			return encrypt.decryptStream(encryptionPackage);
		}
		throw new InvalidPasswordException("Invalid password.");
	}

	private static XmlElement parseEncryptionInfo(byte[] info) {
		XmlDocument xml = new XmlDocument();
		ByteStream bais = new ByteStream(info);
		// Skips the 8 header bytes so the XML parser starts at the document text.
		bais.setPosition(8);
		xml.load(bais);
		return xml.getDocumentElement();
	}
}
