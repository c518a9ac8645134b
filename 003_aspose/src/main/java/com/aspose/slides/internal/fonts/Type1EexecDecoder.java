/*
 * Collects the bytes of a Type 1 eexec section, set up as starting after a "currentfile eexec"
 * line and ending at a run of ASCII zero characters, and passes each data byte through a
 * ByteMapper. Hex-encoded sources are read as digit pairs; binary sources are read as segments,
 * each behind a six-byte header whose last four bytes give its length. advance takes one source
 * byte at a time, notifyNext copies the buffered bytes into the array linkChildren returns, and
 * reset restores mapper and header state for a new pass.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.ArrayBase;

public class Type1EexecDecoder extends ParserBase
{
	private ByteMapper decoder;
	private ByteBuffer buffer;
	private byte[] result;
	private int skipCount;

	private List<Byte> headerBytes;
	private byte[] hexPair = new byte[2];
	private int hexCount;

	public Type1EexecDecoder(FontStream source, ParserBase parent)
	{
		super(source, parent);

		startPatterns = new byte[][] 
		{
			Encodings.getAscii().getBytes("currentfile eexec\n"),
			Encodings.getAscii().getBytes("currentfile eexec\r\n"),
			Encodings.getAscii().getBytes("currentfile eexec\r")
		};

		endPatterns = new byte[][]
		{
			Encodings.getAscii().getBytes("0000000000000000000")
		};

		headerBytes = new List<Byte>(6);
	}

	public final byte[] linkChildren()
	{
		return result;
	}

	@Override
	public void reset()
	{
		// A new mapper with seed 0 on each reset, so every pass maps bytes from the same starting
		// state.
		decoder = new ByteMapper(0);
		skipCount = 0;
		buffer = null;
		headerBytes = new List<Byte>(6);
		hexCount = 0;

		super.reset();
	}

	@Override
	protected void notifyNext()
	{
		// Copies only the filled part of the buffer; the buffer is then dropped so the next
		// advance allocates a new one.
		result = new byte[buffer.size()];
		ArrayBase.copyArray(ArrayBase.wrap(buffer.getData()), 0, ArrayBase.wrap(result), 0, buffer.size());
		buffer = null;
		super.notifyNext();
	}

	@Override
	protected void advance(int sourceOffset)
	{
		boolean process = false;

		byte value = source[sourceOffset];

		if (buffer == null)
		{
			if (getSource2().isHexEncoded())
			{
				buffer = new ByteBuffer(source.length - sourceOffset / 2);
			}
			else
			{
				buffer = new ByteBuffer(source.length - sourceOffset);
			}
		}

		if (getSource2().isHexEncoded())
		{
			byte hex = 0;

			byte[] parsed = { hex };
			boolean parse = tryParseHex(source[sourceOffset], parsed);
			hex = parsed[0];

			if (parse)
			{
				hexPair[hexCount++] = hex;

				// Two digits make one byte, high digit first: '4' then 'F' gives 4*16 + 15 = 79.
				// Characters that are not hex digits, such as line breaks, are skipped and do not
				// break a pair.
				if (hexCount >= 2)
				{
					value = (byte)((hexPair[0] & 0xFF) * 16 + (hexPair[1] & 0xFF));
					process = true;
					hexCount = 0;
				}
			}
		}
		else
		{
			if (skipCount <= 0)
			{
				// A first byte other than 128, or a second byte other than 1 or 2, means there is
				// no segment header: the data is taken as raw, skipCount becomes Integer.MAX_VALUE
				// and this byte is processed.
				if ((headerBytes.size() == 0 && (source[sourceOffset] & 0xFF) != 128)
					|| (headerBytes.size() == 1 && ((source[sourceOffset] & 0xFF) != 2 && (source[sourceOffset] & 0xFF) != 1)))
				{
					skipCount = Integer.MAX_VALUE;
					process = true;
				}

				headerBytes.addItem(source[sourceOffset]);

				// The length is little-endian in bytes 2 to 5: the header 128, 2, 16, 0, 0, 0 sets
				// skipCount to 16, so the next 16 bytes are processed and the one after them
				// starts a new header.
				if (headerBytes.size() == 6)
				{
					skipCount = (headerBytes.get_Item(5) & 0xFF) << 24;
					skipCount += (headerBytes.get_Item(4) & 0xFF) << 16;
					skipCount += (headerBytes.get_Item(3) & 0xFF) << 8;
					skipCount += headerBytes.get_Item(2) & 0xFF;
					headerBytes.clear();
				}
			}
			else
			{
				process = true;
			}
		}

		if (process)
		{
			buffer.add(decoder.map(value));

			if (!getSource2().isHexEncoded())
			{
				skipCount--;
			}
		}

		super.advance(sourceOffset);
	}

	/**
	 * Turns one ASCII hex digit into its value in result[0]: 'c' becomes 12. Any other character
	 * returns false.
	 */
	private static boolean tryParseHex(byte character, byte[] result)
	{
		result[0] = character;

		if ((result[0] & 0xFF) >= '0' && (result[0] & 0xFF) <= '9')
		{
			result[0] -= '0';
			return true;
		}
		else if ((result[0] & 0xFF) >= 'A' && (result[0] & 0xFF) <= 'F')
		{
			result[0] -= ('A' - 10);
			return true;
		}
		else if ((result[0] & 0xFF) >= 'a' && (result[0] & 0xFF) <= 'f')
		{
			result[0] -= ('a' - 10);
			return true;
		}

		return false;
	}
}
