/*
 * Signs a document that is already written to a seekable stream and that holds a reserved
 * signature object. writeSignature finds the /Contents placeholder for the given object number and
 * writes the byte-range array into its slot. It then copies the two ranges around the placeholder
 * into memory, builds a signed-data object over them and writes that object back into the
 * placeholder as hex. A RectangleF carries the byte range: X and Y are the offset and length of
 * the first range, and Width and Height are those of the second.
 */
package com.aspose.slides.internal.signature;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.hashing.HashAlgorithmName;
import com.aspose.slides.internal.signeddata.ByteReader;
import com.aspose.slides.internal.signeddata.ContentSerializer;
import com.aspose.slides.internal.signeddata.SignatureObjectWriter;
import com.aspose.slides.internal.certificates.SignerInfo;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.XmlSource;

public class DigitalSignatureWriter
{
	/**
	 * The byte range must be written before the ranges are joined. Its slot lies inside the first
	 * range, so it becomes part of the signed bytes, while the placeholder that the hex fills
	 * later is left out. Each helper saves and restores the stream position, so the caller's
	 * position is unchanged afterwards.
	 */
	public static void writeSignature(SeekableStream stream, int nSignatureObjNum, SignerInfo signer, int dwHashAlgorithm)
	{
		RectangleF byteRegion = findSignaturePlaceholder(stream, nSignatureObjNum).copy();
		writeByteRange(stream, byteRegion.copy());
		byte[] signature = computeSignature(joinSignedRanges(stream, byteRegion.copy()), signer, dwHashAlgorithm);
		writeSignatureHex(stream, signature, byteRegion.copy());
	}

	// Locates the signature object and the start of its /Contents hex string.
	private static RectangleF findSignaturePlaceholder(SeekableStream stream, int nSignatureObjNum)
	{
		RectangleF byteRegion = RectangleF.EMPTY.copy();

		long dwPosCurrentSave = stream.getPosition();

		String sContentMark = "Contents";
		int dwMarkLength = 8;
		stream.setPosition(0);

		String sHex = com.aspose.slides.ms.System.StringExtensions.format("\r\n{0} 0 obj\r\n", nSignatureObjNum);
		byte[] buff = new byte[dwMarkLength];
		byte[] byteContentMark = Encodings.ascii().getBytes(sContentMark);
		byte[] byteHex = Encodings.ascii().getBytes(sHex);
		int dwSignLength = byteHex.length;
		int dwContentsStart = 0;
		byte[] byteSign = new byte[dwSignLength];

		for (int dwPos = 0; dwPos < stream.getLength() - dwSignLength; dwPos++)
		{
			stream.setPosition(dwPos);

			stream.read(byteSign, 0, dwSignLength);

			if (byteHex.length == byteSign.length && com.aspose.slides.internal.arrays.ArrayComparer.sameBytes(byteHex, byteSign, byteHex.length))
			{
				int dwPosStart = dwPos + dwSignLength;
				String sTail = com.aspose.slides.ms.System.StringExtensions.format(" <</ByteRange");
				dwPosStart += sTail.length();

				int dwOffset = 30;
				dwPosStart += dwOffset + 1;

				stream.setPosition(dwPosStart);
				stream.read(buff, 0, buff.length);

				if (byteContentMark.length == buff.length && com.aspose.slides.internal.arrays.ArrayComparer.sameBytes(byteContentMark, buff, byteContentMark.length))
				{
					dwPosStart += 8 + 1;
					dwContentsStart = dwPosStart;
					break;
				}
				else
				{
					stream.setPosition(dwPos);
				}
			}
		}

		// Width = Y + 32002 leaves room for byte Y, the 32000 hex digits and one byte after them,
		// and Height runs from there to the end of the stream. If no header matched, Y stays 0 and
		// Width is 32002.
		byteRegion.setY(dwContentsStart);
		byteRegion.setWidth(dwContentsStart + 32000 + 2);
		byteRegion.setHeight(stream.getLength() - byteRegion.getWidth());

		stream.setPosition(dwPosCurrentSave);

		return byteRegion;
	}

	// The /ByteRange placeholder lies 40 bytes before the /Contents value.
	private static void writeByteRange(SeekableStream stream, RectangleF byteRegion)
	{
		int dwPosStart = ValueConverter.toInt32(byteRegion.getY(), 13);
		// In the example, Y = 1064 puts the slot at 1024, right after " <</ByteRange". Its 30
		// bytes end at 1053, just before the byte that precedes the mark.
		dwPosStart -= 2 * 20;

		long dwPosCurrentSave = stream.getPosition();

		int dwTemplateLength = 30;
		// The bracketed text of the four numbers must fit in 30 characters to stay inside the
		// slot.
		String sByteRangeString = com.aspose.slides.ms.System.StringExtensions.padRight(com.aspose.slides.ms.System.StringExtensions.format("[{0} {1} {2} {3}]", byteRegion.getX(), byteRegion.getY(), byteRegion.getWidth(), byteRegion.getHeight()), dwTemplateLength);
		byte[] sByteRange = new byte[sByteRangeString.length()];
		for (int i = 0; i < sByteRangeString.length(); i++)
		{
			sByteRange[i] = (byte)sByteRangeString.charAt(i);
		}

		stream.setPosition(dwPosStart);
		stream.write(sByteRange, 0, sByteRange.length);

		stream.setPosition(dwPosCurrentSave);
	}

	/**
	 * Everything except the placeholder is collected here: Y bytes from offset X followed by
	 * Height bytes from offset Width.
	 */
	private static SeekableStream joinSignedRanges(SeekableStream stream, RectangleF byteRegion)
	{
		long dwPosCurrentSave = stream.getPosition();
		byte[] byteStart = new byte[ValueConverter.toInt32(byteRegion.getY(), 13)];
		byte[] byteEnd = new byte[ValueConverter.toInt32(byteRegion.getHeight(), 13)];

		stream.setPosition(ValueConverter.toInt32(byteRegion.getX(), 13));
		stream.read(byteStart, 0, byteStart.length);

		stream.setPosition(ValueConverter.toInt32(byteRegion.getWidth(), 13));
		stream.read(byteEnd, 0, byteEnd.length);

		byte[] byteSum = new byte[byteStart.length + byteEnd.length];

		com.aspose.slides.ms.System.ArrayBase.wrap(byteStart).copyTo(com.aspose.slides.ms.System.ArrayBase.wrap(byteSum), 0);
		com.aspose.slides.ms.System.ArrayBase.wrap(byteEnd).copyTo(com.aspose.slides.ms.System.ArrayBase.wrap(byteSum), byteStart.length);

		MemoryStream msSignedData = new MemoryStream(byteSum);
		stream.setPosition(dwPosCurrentSave);
		return msSignedData;
	}

	private static byte[] computeSignature(SeekableStream stream, SignerInfo signer, int dwHashAlgorithm)
	{
		byte[] byteStream = com.aspose.slides.internal.util.BinaryUtils.streamToBytes(stream);
		// The signed ranges are detached content, digested with the signer's hash algorithm.
		ByteReader digest = new ByteReader(byteStream);
		ContentSerializer cnt = new ContentSerializer(digest, true);

		SignatureObjectWriter w = new SignatureObjectWriter(signer);
		w.writeVersion(2);

		HashAlgorithmName hashAlgorithm = getHashAlgorithm(dwHashAlgorithm);

		w.writeAlgorithm(hashAlgorithm);

		cnt.writeTo(w, false);

		byte[] buffer = cnt.toByteArray();

		// The limit of 16000 bytes is half of the 32000 hex digits reserved. A Java array starts
		// zero-filled, so shorter results are zero-padded to exactly 16000 bytes and the hex
		// always fills the slot.
		if (buffer.length > 16 * 1000)
		{
			throw new InvalidOperationException("Can't insert digital signature to the PDF document. The size of the digital signature exceeds allocated space.");
		}

		byte[] result = new byte[16 * 1000];
		com.aspose.slides.ms.System.ArrayBase.copyArray(com.aspose.slides.ms.System.ArrayBase.wrap(buffer), 0, com.aspose.slides.ms.System.ArrayBase.wrap(result), 0, buffer.length);

		return result;
	}

	private static void writeSignatureHex(SeekableStream stream, byte[] buffer, RectangleF byteRegion)
	{
		String sDashedSignature = XmlSource.toDashedHex(buffer);
		String sFilteredSignature = com.aspose.slides.ms.System.StringExtensions.replace(sDashedSignature, "-", com.aspose.slides.ms.System.StringExtensions.EMPTY);

		// With the dashes removed, each byte becomes two hex characters, so the 16000-byte buffer
		// yields the 32000 characters copied here. Writing starts at Y + 1, just after byte Y.
		byte[] resultSignature = new byte[16 * 2 * 1000];
		for (int i = 0; i < resultSignature.length; i++)
		{
			resultSignature[i] = (byte)sFilteredSignature.charAt(i);
		}

		long dwPosCurrentSave = stream.getPosition();
		stream.setPosition(ValueConverter.toInt32(byteRegion.getY(), 13) + 1);
		stream.write(resultSignature, 0, resultSignature.length);
		stream.setPosition(dwPosCurrentSave);
	}

	/**
	 * An unknown code throws only after writeByteRange has already changed the stream.
	 */
	private static HashAlgorithmName getHashAlgorithm(int dwHashAlgorithm)
	{
		switch (dwHashAlgorithm)
		{
			case 0:
				return new HashAlgorithmName("SHA1");
			case 1:
				return new HashAlgorithmName("SHA256");
			case 2:
				return new HashAlgorithmName("SHA384");
			case 3:
				return new HashAlgorithmName("SHA512");
			case 4:
				return new HashAlgorithmName("MD5");
			default:
				throw new ArgumentException("Invalid hash algorithm.");
		}
	}
}
