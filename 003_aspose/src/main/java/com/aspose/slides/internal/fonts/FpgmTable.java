package com.aspose.slides.internal.fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * The 'fpgm' (font program) table of a TrueType font: a {@link TableData} whose bytes are a
 * TrueType instruction program.
 */
public class FpgmTable extends TableData
{
	private List<Integer> entries;

	public FpgmTable(FontContext3 owner, TrueTypeFont font)
	{
		super(owner, font);
	}

	public FpgmTable(FontFile2 source, long offset, long length, long checksum)
	{
		super(source, offset, length, checksum);
	}

	/**
	 * Gets the bytes of the program.
	 */
	public byte[] getBytes()
	{
		byte[] bytes = getData();
		return bytes != null ? bytes : new byte[0];
	}

	/**
	 * Gets the instructions of the program, as the position of each instruction's opcode. Push
	 * instructions count once together with the values they push.
	 */
	public synchronized List<Integer> getEntries()
	{
		if (entries == null)
		{
			byte[] code = getBytes();
			List<Integer> result = new ArrayList<Integer>();
			int pos = 0;
			while (pos < code.length)
			{
				result.add(Integer.valueOf(pos));
				int opcode = code[pos] & 0xFF;
				pos++;
				if (opcode == 0x40)
				{
					// NPUSHB: a count byte, then that many bytes
					pos += pos < code.length ? 1 + (code[pos] & 0xFF) : 0;
				}
				else if (opcode == 0x41)
				{
					// NPUSHW: a count byte, then that many words
					pos += pos < code.length ? 1 + 2 * (code[pos] & 0xFF) : 0;
				}
				else if (opcode >= 0xB0 && opcode <= 0xB7)
				{
					// PUSHB[n]: n + 1 bytes
					pos += opcode - 0xB0 + 1;
				}
				else if (opcode >= 0xB8 && opcode <= 0xBF)
				{
					// PUSHW[n]: n + 1 words
					pos += 2 * (opcode - 0xB8 + 1);
				}
			}
			entries = result;
		}
		return entries;
	}
}
