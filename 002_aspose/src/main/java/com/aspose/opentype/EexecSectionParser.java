/*
 * Extracts and decrypts the eexec section of a Type 1 font, from "currentfile eexec" plus a line
 * break up to a run of zeros. When the source is compressed, each pair of hex digits makes one
 * byte and other bytes are ignored. Otherwise the 6-byte segment headers are stripped and
 * binaryRemaining counts the bytes left in the current segment. Every kept byte goes through one
 * eexec cipher in input order, and notifyExit copies the written bytes into decoded.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.text.EncodingHolder;

class EexecSectionParser extends ParsedTable
{
	private Type1Cipher cipher;
	private ByteBuffer outputBuffer;
	private byte[] decoded;
	private int binaryRemaining;
	private ArrayList headerBytes;
	private byte[] hexPair = new byte[2];
	private int hexCount;

	public EexecSectionParser(BinaryBlock source, ParsedTable parent)
	{
		super(source, parent);
		lookaheadSequences = new byte[][] { EncodingHolder.getDefault().getBytes("currentfile eexec\n"), EncodingHolder.getDefault().getBytes("currentfile eexec\r\n"), EncodingHolder.getDefault().getBytes("currentfile eexec\r") };
		inputSequences = new byte[][] { EncodingHolder.getDefault().getBytes("0000000000000000000") };
		headerBytes = new ArrayList(6);
	}

	public byte[] attachChildren()
	{
		return decoded;
	}

	@Override
	public void reset()
	{
		cipher = new Type1Cipher(Type1Cipher.CipherMode.EEXEC);
		binaryRemaining = 0;
		outputBuffer = null;
		headerBytes = new ArrayList(6);
		hexCount = 0;
		super.reset();
	}

	@Override
	protected void notifyExit()
	{
		decoded = new byte[outputBuffer.getLength()];
		ArrayBase.copyArray(ArrayBase.wrap(outputBuffer.getBytes()), 0, ArrayBase.wrap(decoded), 0, outputBuffer.getLength());
		outputBuffer = null;
		super.notifyExit();
	}

	@Override
	protected void recordPosition(int position)
	{
		boolean write = false;
		byte data = input[position];
		// The output buffer is created on the first recorded byte and sized from the bytes left in
		// input.
		if (outputBuffer == null)
		{
			if (getSource().isCompressed())
			{
				outputBuffer = new ByteBuffer(ArrayBase.wrap(input).getLength() - position / 2);
			}
			else
			{
				outputBuffer = new ByteBuffer(ArrayBase.wrap(input).getLength() - position);
			}
		}
		if (getSource().isCompressed())
		{
			byte[] val = new byte[1];
			val[0] = 0;
			boolean handled = decodeHexDigit(input[position], val);
			byte decoded2 = val[0];
			if (handled)
			{
				hexPair[hexCount++] = decoded2;
				if (hexCount >= 2)
				{
					// Digits 'A' then '3' give 10*16+3 = 163.
					data = (byte)((hexPair[0] & 255) * 16 + (hexPair[1] & 255));
					write = true;
					hexCount = 0;
				}
			}
		}
		else if (binaryRemaining <= 0)
		{
			// segment header: 0x80, segment type, then a 4-byte little-endian length
			if (headerBytes.size() == 0 && (input[position] & 255) != 128 || headerBytes.size() == 1 && input[position] != 2 && input[position] != 1)
			{
				// Reached when the first header byte is not 0x80 or the second is not 1 or 2. The
				// byte is written as data and binaryRemaining becomes Integer.MAX_VALUE, so the
				// rest is read as one raw segment.
				write = true;
				binaryRemaining = Integer.MAX_VALUE;
			}
			headerBytes.addItem(input[position]);
			if (headerBytes.size() == 6)
			{
				// Bytes 2 to 5 hold the length, low byte first: 04 01 00 00 gives 260.
				binaryRemaining = (((Byte)headerBytes.get_Item(5)).byteValue() & 255) << 24;
				binaryRemaining += (((Byte)headerBytes.get_Item(4)).byteValue() & 255) << 16;
				binaryRemaining += (((Byte)headerBytes.get_Item(3)).byteValue() & 255) << 8;
				binaryRemaining += ((Byte)headerBytes.get_Item(2)).byteValue() & 255;
				headerBytes.clear();
			}
		}
		else
		{
			write = true;
		}
		if (write)
		{
			// The cipher key changes with every byte, so each byte must be decrypted exactly once
			// and in input order.
			outputBuffer.write(cipher.decrypt(data));
			if (!getSource().isCompressed())
				binaryRemaining--;
		}

		super.recordPosition(position);
	}

	private boolean decodeHexDigit(byte value, byte[] digit)
	{
		boolean handled = true;

		// A non-hex byte returns false and leaves its raw value in digit.
		digit[0] = value;
		if ((digit[0] & 255) >= '0' && (digit[0] & 255) <= '9')
			digit[0] = (byte)((digit[0] & 255) - '0');
		else if ((digit[0] & 255) >= 'A' && (digit[0] & 255) <= 'F')
			digit[0] = (byte)((digit[0] & 255) - 'A' + 10);
		else if ((digit[0] & 255) >= 'a' && (digit[0] & 255) <= 'f')
			digit[0] = (byte)((digit[0] & 255) - 'a' + 10);
		else
			handled = false;

		return handled;
	}
}
