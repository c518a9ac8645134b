/*
 * Reads and writes an 8-byte record body: an unsigned 32-bit mode, held in a long, followed by a
 * signed 32-bit duration.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ZoomAtom extends EscherRecord
{
	static final int recordType = 0x03FB;
	private long mode;
	private int duration;

	ZoomAtom()
	{
		getHeader().setType(recordType);
		getHeader().setInstance((short) 7);
	}

	public long getMode()
	{
		return mode;
	}
	public void setMode(long value)
	{
		mode = value;
	}

	public int getDuration()
	{
		return duration;
	}
	public void setDuration(int value)
	{
		duration = value;
	}

	void setPreset(int value)
	{
		// Only presets 0 and 1 are handled; preset 1 sets mode 1 and duration 2880. Any other
		// value leaves both fields unchanged.
		switch (value)
		{
			case 0:
				mode = 0;
				duration = 2160;
				break;
			case 1:
				mode = 1;
				duration = 2880;
				break;
		}
	}

	@Override
	protected void readFrom(BinaryReader reader)
	{
		mode = reader.readUInt32();
		duration = reader.readInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer)
	{
		writer.writeUInt32(mode);
		writer.writeInt32(duration);
	}

	@Override
	public int getSize()
	{
		return 8;
	}
}
